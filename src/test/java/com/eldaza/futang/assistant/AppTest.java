package com.eldaza.futang.assistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;
import com.eldaza.futang.assistant.api.CommonApiService;
import com.eldaza.futang.assistant.feature.doctor.SelectServiceDoctorActivity;
import com.eldaza.futang.assistant.feature.login.BehaviorCodeShowDialogActivity;
import com.eldaza.futang.assistant.feature.login.LoginActivity;
import com.eldaza.futang.assistant.feature.main.MainActivity;
import com.eldaza.futang.assistant.feature.splash.SplashActivity;
import com.eldaza.futang.assistant.module.audio.MyAudioRecordManager;
import com.eldaza.futang.common.retrofit.RetrofitHelper;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import backend.BackendServer;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import com.eldaza.futang.common.storage.CommonOtherSharePreference;
import com.eldaza.futang.common.storage.CommonSharePreference;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Runs the app under Robolectric: screens are started from the intents the app itself sends.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /** One backend replacement for the whole run; the app is pointed at it by its setting. */
    protected static final BackendServer backend = BackendServer.start(0);

    private final List<ActivityController<?>> started = new ArrayList<>();

    /** A fresh install: the stores keep the first application's preferences across tests. */
    @Before
    public void freshInstall() {
        // utilcode binds to the process's application once (its provider); here each test has a new one
        Utils.init(app());
        CommonSharePreference.clear();
        CommonOtherSharePreference.clear();
    }

    /** Ends the screens of the test, so their subscriptions and the page stack end with them. */
    @After
    public void closeScreens() {
        for (int i = started.size() - 1; i >= 0; i--) {
            try {
                started.get(i).pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already ended by the app
            }
        }
    }

    /** Runs before the application of the first test is created. */
    @BeforeClass
    public static void pointAtBackend() {
        System.setProperty("futang.backend", backend.url());
    }

    protected Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts an activity as the system would, through its whole start-up. */
    protected <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent);
        started.add(controller);
        return controller.setup().get();
    }

    /** Takes a started screen to the background and back, as the user leaving and returning. */
    protected void pauseAndResume(Activity activity) {
        for (ActivityController<?> controller : started) {
            if (controller.get() == activity) {
                controller.pause().stop().restart().start().resume();
            }
        }
        ShadowLooper.idleMainLooper();
    }

    protected <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent(app(), cls));
    }

    /** The next screen the app asked for, started; fails if none was asked for. */
    protected <T extends Activity> T next(Class<T> expected) {
        return start(expected, nextIntent(expected));
    }

    /** Lets posted and delayed work on the main thread run. */
    protected void idle(long millis) {
        ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    /**
     * Runs the main thread until the condition holds, while network calls finish on theirs; its
     * clock moves on with the real one, so delayed work runs too.
     */
    protected void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            idle(20);
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("condition not met in time");
    }

    /** The text of the latest toast: utilcode's ToastUtils shows it in a view of its own. */
    protected String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        TextView text = toast.getView() == null ? null : toast.getView().findViewById(android.R.id.message);
        return text == null ? ShadowToast.getTextOfLatestToast() : text.getText().toString();
    }

    /** Waits for a toast that says the text; it is then cleared, so that the same text can be awaited again. */
    protected void awaitToast(String text) {
        await(() -> text.equals(lastToast()));
        ShadowToast.reset();
    }

    /** All the text a view shows, one line per TextView. */
    protected static String textOf(View view) {
        StringBuilder text = new StringBuilder();
        if (view instanceof TextView) {
            text.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                text.append(textOf(((ViewGroup) view).getChildAt(i)));
            }
        }
        return text.toString();
    }

    /** Waits for a showing dialog that says the text, and returns it. */
    protected Dialog awaitDialog(String text) {
        Dialog[] found = new Dialog[1];
        await(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing() && textOf(dialog.getWindow().getDecorView()).contains(text)) {
                    found[0] = dialog;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** A phone's screen, 1080×1920 (xxhdpi), for the tests that look at where views are shown. */
    protected static final String PHONE = "w360dp-h640dp-xxhdpi";

    /** Fails unless the view shows whole on the screen, with a size, so that a finger can reach it. */
    protected static void assertOnScreen(View view) {
        Rect seen = new Rect();
        assertTrue("not shown whole on the screen: " + view, view.isShown() && view.getWidth() > 0 && view.getHeight() > 0
                && view.getGlobalVisibleRect(seen) && seen.width() == view.getWidth() && seen.height() == view.getHeight());
    }

    /** On the screen: the picker's search field, its 取消, the first row of its list and its confirm button. */
    protected void assertPickerOnScreen(Activity picker, int list, View confirm) {
        idle(20);
        assertOnScreen(picker.findViewById(R.id.sear_view_et));
        assertOnScreen(picker.findViewById(R.id.sear_view_cancel_tv));
        assertOnScreen(((RecyclerView) picker.findViewById(list)).getChildAt(0));
        if (confirm != null) {
            assertOnScreen(confirm);
        }
    }

    /** Lays a list out as on a tall screen, so that every row it holds is bound. */
    protected static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(30000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 30000);
    }

    /** The row at a position of a list, laid out. */
    protected static View row(RecyclerView list, int position) {
        layOut(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The screen the app asked for next (waiting for it if it is asked for later), without starting it. */
    protected Intent nextIntent(Class<?> expected) {
        if (shadowOf(app()).peekNextStartedActivity() == null) {
            await(() -> shadowOf(app()).peekNextStartedActivity() != null);
        }
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Asks the backend through the app's own signed client, as the logged-in assistant. */
    protected static CommonApiService api() {
        return RetrofitHelper.getInstance().getService(CommonApiService.class);
    }

    protected void tap(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        idle(0);
    }

    /** A finger's touch of a kind (down, up...) in the middle of a view. */
    protected void touch(View view, int action) {
        long t = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(t, t, action, view.getWidth() / 2f, view.getHeight() / 2f, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
        idle(0);
    }

    protected void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull(view);
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    protected void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Types as a user does, at the cursor. */
    protected static void typeAtCursor(EditText edit, String text) {
        edit.getText().insert(edit.getSelectionStart(), text);
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    protected static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /**
     * Holds a record button for the time, as a finger would; the first press only asks for the
     * permissions, granted here.
     */
    protected void holdToRecord(Activity activity, View button, long millis) {
        shadowOf(app()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WAKE_LOCK);
        if (!MyAudioRecordManager.getInstance(activity).getPermissionStatus()) {
            touch(button, MotionEvent.ACTION_DOWN);
            touch(button, MotionEvent.ACTION_UP);
            await(() -> MyAudioRecordManager.getInstance(activity).getPermissionStatus());
        }
        hold(button, millis);
    }

    /** Presses a view for the time, as a finger would. */
    protected void hold(View view, long millis) {
        touch(view, MotionEvent.ACTION_DOWN);
        idle(millis);
        touch(view, MotionEvent.ACTION_UP);
    }

    /** A phone whose login has no doctor chosen yet, and one whose has. */
    protected static final String NEW_ASSISTANT = "13800000001";
    protected static final String ASSISTANT = "13800000002";

    /** From the start on an installed app (agreement and guidance done) to the login screen. */
    protected LoginActivity loginScreen() {
        CommonOtherSharePreference.setSplashAgreement(true);
        CommonOtherSharePreference.setActivityGuidance(true);
        start(SplashActivity.class);
        idle(500);
        return next(LoginActivity.class);
    }

    /** Asks for an SMS code: the slider check's page posts its verify id to the app's JS interface. */
    protected void requestSmsCode(LoginActivity login, String phone) {
        type(login, R.id.user_phone_et, phone);
        click(login, R.id.ver_send_code_tv);
        BehaviorCodeShowDialogActivity slider = next(BehaviorCodeShowDialogActivity.class);
        WebView web = slider.findViewById(R.id.web_content_wv);
        await(() -> shadowOf(web).getLastLoadedUrl() != null);
        // no script runs here: do what the page's script does
        String verifyId = new JsonParser().parse(post(backend.url() + "/slider/verify", "phone=" + phone))
                .getAsJsonObject().getAsJsonObject("data").get("verifyId").getAsString();
        ((BehaviorCodeShowDialogActivity.UniCodeJavascriptInterface) shadowOf(web).getJavascriptInterface("cwv"))
                .getCodeVerifyId(verifyId);
        assertTrue(slider.isFinishing());
    }

    /** Logs in through the login screen with the code the backend sent; returns the next screen. */
    protected Activity login(String phone) {
        LoginActivity login = loginScreen();
        requestSmsCode(login, phone);
        awaitToast("验证码发送成功");
        type(login, R.id.sms_code_et, backend.lastSmsCode(phone));
        click(login, R.id.imv_sms_ver_code_login_agreement);
        click(login, R.id.login_btn);
        await(() -> shadowOf(app()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app()).peekNextStartedActivity();
        return MainActivity.class.getName().equals(intent.getComponent().getClassName())
                ? next(MainActivity.class) : next(SelectServiceDoctorActivity.class);
    }

    /** The main screen of an assistant whose doctor is chosen. */
    protected MainActivity loginToMain() {
        return (MainActivity) login(ASSISTANT);
    }

    protected static String post(String url, String form) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            connection.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
            try (InputStream in = connection.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}

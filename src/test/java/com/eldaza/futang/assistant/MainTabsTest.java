/*
 * Robolectric tests for MainActivity's two tabs, run against the backend with a logged-in session.
 * main() waits until Home shows the doctor and the stored user name is filled, so tests that read
 * the profile start from loaded data; loginToMain() is used where that wait isn't needed. Many
 * expectations come from the same api() calls the screens make, so the tests follow whatever data
 * the backend serves, and tests that change server state (call-back number, latest version) put it
 * back. Picture saving goes through MediaStoreProvider, registered under the media store
 * authority, and answerPermission completes AndPermission's request screen.
 */
package com.eldaza.futang.assistant;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.eldaza.futang.assistant.feature.doctor.SelectServiceDoctorActivity;
import com.eldaza.futang.assistant.feature.followup.FollowUpPlanActivity;
import com.eldaza.futang.assistant.feature.followup.bean.PatientGroupMemberBean;
import com.eldaza.futang.assistant.feature.group.GroupInfoActivity;
import com.eldaza.futang.assistant.feature.group.GroupsAdministrationActivity;
import com.eldaza.futang.assistant.feature.group.HistoryGroupListActivity;
import com.eldaza.futang.assistant.feature.login.LoginActivity;
import com.eldaza.futang.assistant.feature.main.MainActivity;
import com.eldaza.futang.assistant.feature.main.fragment.HomeFragment;
import com.eldaza.futang.assistant.feature.main.fragment.MeFragment;
import com.eldaza.futang.assistant.feature.report.ReportListActivity;
import com.eldaza.futang.assistant.feature.search.SearchActivity;
import com.eldaza.futang.assistant.feature.setting.SetCallPhoneNoActivity;
import com.eldaza.futang.assistant.feature.setting.UserInfoSettingActivity;
import com.eldaza.futang.assistant.feature.setting.UserQRCodeActivity;
import com.eldaza.futang.assistant.feature.web.UniWebViewActivity;
import com.eldaza.futang.assistant.weight.MineItemView;
import com.eldaza.futang.common.log.CommonLog;
import com.eldaza.futang.common.retrofit.AppUpdateHttpService;
import com.eldaza.futang.common.retrofit.RetrofitHelper;
import com.eldaza.futang.common.storage.CommonSharePreference;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;
import com.yanzhenjie.permission.PermissionActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import okhttp3.Request;
import okhttp3.Response;

/**
 * The main tabs: the home dashboard and what it opens, the "me" tab and its settings screens.
 */
public class MainTabsTest extends AppTest {

    /** The main screen once Home has loaded the assistant (which caches the profile). */
    private MainActivity main() {
        MainActivity main = loginToMain();
        TextView doctor = main.findViewById(R.id.tv_home_doctor_name);
        // A non-empty doctor name together with a non-empty stored user name marks Home's loading
        // as finished; the profile and QR code tests read that name.
        await(() -> doctor.length() > 0 && !CommonSharePreference.getUserName().isEmpty());
        return main;
    }

    /**
     * Looks up a me-tab MineItemView by id; the RecyclerView form row(list, i) used elsewhere is a
     * different overload.
     */
    private static MineItemView row(MainActivity main, int id) {
        return main.findViewById(id);
    }

    /** The "me" tab's QR code screen. */
    private UserQRCodeActivity qrScreen() {
        MainActivity main = main();
        click(main, R.id.me_RadioButton);
        click(main, R.id.qcode_doctor_MineItemView);
        return next(UserQRCodeActivity.class);
    }

    /** Taps the QR code screen's save, with the picture store empty. */
    private void save(UserQRCodeActivity qr) {
        // Registers the provider before the tap so the app's insert reaches it; files is static,
        // so clearing it makes files.get(0) this test's first saved picture.
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        MediaStoreProvider.files.clear();
        click(qr, R.id.lin_download_image);
    }

    @Test
    public void mainShowsHomeAndMeAndBackTwiceLeaves() {
        MainActivity main = loginToMain();
        ViewPager pager = main.findViewById(R.id.main_ViewPager);
        FragmentStatePagerAdapter tabs = (FragmentStatePagerAdapter) pager.getAdapter();
        // The pager holds exactly two pages; at start only Home is resumed, while Me's view is
        // already attached to the pager.
        assertEquals(2, tabs.getCount());
        assertTrue(tabs.getItem(0) instanceof HomeFragment && tabs.getItem(0).isResumed());
        assertTrue(tabs.getItem(1) instanceof MeFragment && tabs.getItem(1).getView().getParent() == pager);
        assertEquals("首页", text(main, R.id.home_RadioButton));
        assertEquals("我的", text(main, R.id.me_RadioButton));
        click(main, R.id.me_RadioButton);
        assertTrue(pager.getCurrentItem() == 1 && tabs.getItem(1).isResumed() && !tabs.getItem(0).isResumed());
        click(main, R.id.home_RadioButton);
        assertTrue(pager.getCurrentItem() == 0 && tabs.getItem(0).isResumed());

        // The first back press only toasts and keeps the activity open; a second press finishes
        // it.
        main.onBackPressed();
        awaitToast("再按一次退出程序");
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    @Config(qualifiers = PHONE)
    public void homeShowsTheDoctorAndCountsAndOpensItsScreens() {
        MainActivity main = main();
        assertEquals("张明远", text(main, R.id.tv_home_doctor_name));
        assertEquals("小儿呼吸科", text(main, R.id.tv_home_doctor_deptName));
        assertEquals("主任医师", text(main, R.id.tv_home_doctor_proTitle));
        assertEquals("示例儿童医院", text(main, R.id.tv_home_doctor_hospName));

        // Fetches the same group and home data the screen loads, so counts and names below follow
        // the backend instead of fixed numbers.
        PatientGroupMemberBean groups = api().loadGroupMemberData(Map.of("doctorid", "101", "containMember", "0")).blockingFirst().getData();
        int waiting = api().homePageInfo().blockingFirst().getData().getCheckInWaitAcceptOrderNum();
        RecyclerView list = main.findViewById(R.id.home_group_RecyclerView);
        // The history count is shown with a unit suffix, e.g. 12 becomes "12 人".
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == groups.groupList.size()
                && text(main, R.id.tv_history_patient_num).equals(groups.historyPatNum + " 人"));
        // Requires history patients and at least one non-empty group, so the display checks
        // compare real values and not zeros.
        assertTrue(groups.historyPatNum > 0 && groups.groupList.stream().anyMatch(g -> g.groupNum > 0));
        TextView badge = main.findViewById(R.id.tv_report_order_num);
        // With waiting orders the badge shows the count as text, e.g. 3 gives "3"; with none it is
        // INVISIBLE, not GONE.
        await(() -> waiting > 0 ? badge.getVisibility() == View.VISIBLE && badge.getText().toString().equals(String.valueOf(waiting))
                : badge.getVisibility() == View.INVISIBLE);
        // the header is as tall as the doctor's row, and the entries, the groups and 历史患者 show below it
        assertEquals(main.findViewById(R.id.lin_home_doctor).getBottom(), main.findViewById(R.id.ImageView).getBottom());
        // At the PHONE size set by @Config, each entry and every group row must lie within the
        // screen.
        for (int id : new int[]{R.id.line_report_order, R.id.lin_follow_up_manager, R.id.tv_group_manager, R.id.relative_history_patient}) {
            assertOnScreen(main.findViewById(id));
        }
        for (int i = 0; i < groups.groupList.size(); i++) {
            assertOnScreen(list.findViewHolderForAdapterPosition(i).itemView);
        }

        row(list, 0).performClick();
        // A group row reads its name, then the member count with 人, each on its own line, e.g.
        // name A with 5 members gives "A\n5人\n".
        assertEquals(groups.groupList.get(0).name + "\n" + groups.groupList.get(0).groupNum + "人\n",
                textOf(list.findViewHolderForAdapterPosition(0).itemView));
        // The group screen receives the group's id and name through the groupId and groupName
        // extras.
        Intent group = nextIntent(GroupInfoActivity.class);
        assertEquals(groups.groupList.get(0).id, group.getIntExtra("groupId", 0));
        assertEquals(groups.groupList.get(0).name, group.getStringExtra("groupName"));
        click(main, R.id.image_pat_search);
        nextIntent(SearchActivity.class);
        click(main, R.id.line_report_order);
        nextIntent(ReportListActivity.class);
        click(main, R.id.lin_follow_up_manager);
        nextIntent(FollowUpPlanActivity.class);
        click(main, R.id.tv_group_manager);
        nextIntent(GroupsAdministrationActivity.class);
        click(main, R.id.relative_history_patient);
        nextIntent(HistoryGroupListActivity.class);
        click(main, R.id.tv_select_doctor);
        nextIntent(SelectServiceDoctorActivity.class);
    }

    /** Picks a doctor on the picker the app opened and confirms; returns to the main screen. */
    private void chooseDoctor(MainActivity main, int position, int doctorId) {
        // The picker offers two doctors here; in the calls below position 1 gives id 104 and
        // position 0 gives id 101.
        SelectServiceDoctorActivity select = next(SelectServiceDoctorActivity.class);
        RecyclerView list = select.findViewById(R.id.doctor_list_RecyclerView);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        row(list, position).performClick();
        click(select, R.id.tv_confirm_doctor);
        await(select::isFinishing);
        assertEquals(doctorId, CommonSharePreference.getServiceDoctorId());
        // Confirming only finishes the picker and starts nothing; pauseAndResume then lets main
        // show the new doctor.
        assertNull("the main screen stays, none is started", shadowOf(app()).getNextStartedActivity());
        pauseAndResume(main);
    }

    @Test
    public void serviceDoctorIsChangedFromHomeAndFromMe() {
        MainActivity main = main();
        click(main, R.id.tv_select_doctor);
        chooseDoctor(main, 1, 104);
        await(() -> text(main, R.id.tv_home_doctor_name).equals("赵敏"));

        click(main, R.id.me_RadioButton);
        // The me row's right text shows the doctor chosen from Home.
        assertEquals("赵敏", row(main, R.id.service_doctor_MineItemView).mMineItemRightTv.getText().toString());
        click(main, R.id.service_doctor_MineItemView);
        chooseDoctor(main, 0, 101);
        assertEquals("张明远", row(main, R.id.service_doctor_MineItemView).mMineItemRightTv.getText().toString());
        // The change reaches the server, and switching back to 101 leaves the backend's doctor as
        // the other tests find it.
        assertEquals(101, api().getAssistantInfo().blockingFirst().getData().getDoctorId());
    }

    @Test
    public void profileShowsTheStoredLogin() {
        MainActivity main = main();
        click(main, R.id.me_RadioButton);
        click(main, R.id.user_info_setting_MineItemView);
        UserInfoSettingActivity info = next(UserInfoSettingActivity.class);
        assertEquals("王静", text(info, R.id.user_info_name));
        assertEquals(ASSISTANT, text(info, R.id.user_info_phone));
    }

    /** The system's media store, as far as saving a picture goes: each insert is written to a real file. */
    public static class MediaStoreProvider extends ContentProvider {
        /**
         * Static, so the test can read what the app inserted; each insert appends one file, and
         * the list size becomes the uri's row id, e.g. the first insert returns .../1.
         */
        static final List<File> files = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Builds the file from the RELATIVE_PATH directory and DISPLAY_NAME the app supplies,
            // which the save test expects under /Pictures/ with an IMG_ name.
            File dir = Environment.getExternalStoragePublicDirectory(values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
            dir.mkdirs();
            File file = new File(dir, values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
            files.add(file);
            Uri item = ContentUris.withAppendedId(uri, files.size());
            // Robolectric's resolver serves openOutputStream on the returned uri from this
            // supplier, so bytes the app writes land in the real file; if the file can't be opened
            // the failure surfaces as IllegalStateException.
            shadowOf(getContext().getContentResolver()).registerOutputStreamSupplier(item, () -> {
                try {
                    return new FileOutputStream(file);
                } catch (FileNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            });
            return item;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Saving needs only insert; query and getType return null, and delete and update
            // report zero rows.
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    /** AndPermission asks through its own screen: answers as the system's dialog would. */
    private void answerPermission(boolean grant) {
        // The library's own screen issues the system request; the queued
        // ACTION_REQUEST_PERMISSIONS intent confirms it, and getNextStartedActivity consumes that
        // intent so later null checks hold.
        PermissionActivity dialog = next(PermissionActivity.class);
        ShadowActivity.PermissionsRequest request = shadowOf(dialog).getLastRequestedPermission();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(app()).getNextStartedActivity().getAction());
        int[] results = new int[request.requestedPermissions.length];
        // One result per requested permission, all granted or all denied; a grant is also recorded
        // with the shadow app, so a later save finds the permission held and asks nothing.
        Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (grant) {
            shadowOf(app()).grantPermissions(request.requestedPermissions);
        }
        dialog.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        assertTrue(dialog.isFinishing());
    }

    @Test
    public void qrCodeShowsTheServersStringAndIsSavedAsAnImage() throws Exception {
        UserQRCodeActivity qr = qrScreen();
        assertEquals("王静", text(qr, R.id.tv_name));
        ImageView image = qr.findViewById(R.id.iv_qr_code);
        await(() -> image.getDrawable() instanceof BitmapDrawable);
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        // Takes the bitmap's top-left 200×200 pixels and decodes them with ZXing; the text must
        // begin with ftqr:3: followed by the user id 5002.
        int[] pixels = new int[200 * 200];
        bitmap.getPixels(pixels, 0, 200, 0, 0, 200, 200);
        String read = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(200, 200, pixels)))).getText();
        assertTrue(read, read.startsWith("ftqr:3:5002:"));

        save(qr);
        answerPermission(true);
        awaitToast("图片已保存到相册");
        File saved = MediaStoreProvider.files.get(0);
        assertTrue(saved.getPath(), saved.getPath().contains("/Pictures/IMG_"));
        // The saved image has the same width as the QR screen's scroll view.
        assertEquals(qr.findViewById(R.id.scrollView).getWidth(), ImageIO.read(saved).getWidth());

        // a second save asks no more
        click(qr, R.id.lin_download_image);
        // The second tap inserts a second file and starts no permission screen.
        assertEquals(2, MediaStoreProvider.files.size());
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void deniedStoragePermissionSavesNothing() {
        UserQRCodeActivity qr = qrScreen();
        ImageView image = qr.findViewById(R.id.iv_qr_code);
        await(() -> image.getDrawable() != null);
        save(qr);
        answerPermission(false);
        awaitToast("存储权限未开启");
        // With permission denied, the app shows the toast and inserts nothing.
        assertTrue(MediaStoreProvider.files.isEmpty());
    }

    @Test
    public void callBackNumberIsStoredAndCheckedByTheServer() {
        MainActivity main = main();
        String before = CommonSharePreference.getCallPhoneNo();
        click(main, R.id.me_RadioButton);
        MineItemView row = row(main, R.id.call_phone_no_MineItemView);
        assertEquals(before, row.mMineItemRightTv.getText().toString());
        click(main, R.id.call_phone_no_MineItemView);
        SetCallPhoneNoActivity set = next(SetCallPhoneNoActivity.class);
        assertEquals(before, text(set, R.id.et_call_phone));

        type(set, R.id.et_call_phone, "");
        // An empty number disables confirm; a malformed one is rejected with a toast, leaving the
        // screen open and the stored number unchanged.
        assertFalse(set.findViewById(R.id.tv_confirm_call_phone).isEnabled());
        type(set, R.id.et_call_phone, "138-0000-00");
        click(set, R.id.tv_confirm_call_phone);
        awaitToast("请输入正确的手机号码");
        assertFalse(set.isFinishing());
        assertEquals(before, CommonSharePreference.getCallPhoneNo());

        // Picks a number that differs from the current one, so the change can be seen in the
        // store, on the row and on the server.
        String number = before.equals("13912345678") ? "13912345679" : "13912345678";
        type(set, R.id.et_call_phone, number);
        click(set, R.id.tv_confirm_call_phone);
        await(set::isFinishing);
        assertEquals(number, CommonSharePreference.getCallPhoneNo());
        pauseAndResume(main);
        assertEquals(number, row.mMineItemRightTv.getText().toString());
        assertEquals(number, api().getAssistantInfo().blockingFirst().getData().getCall_phone_no());
        // Puts the starting number back on the server.
        api().updateCallPhoneNo(Map.of("callPhoneNo", before)).blockingFirst();
    }

    private static boolean canBeDismissed(Dialog dialog) {
        // A dismissible prompt has a visible negative button and can be cancelled.
        return ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility() == View.VISIBLE
                && shadowOf(dialog).isCancelable();
    }

    @Test
    public void startAndMeCheckForANewerVersion() {
        MainActivity main = loginToMain();
        // The backend answers 1.0.3, so the start-up check prompts; the me row's manual check
        // opens a new dialog instead of reusing the first.
        Dialog prompt = awaitDialog("发现新版本 1.0.3");
        assertTrue(canBeDismissed(prompt));
        prompt.dismiss();

        click(main, R.id.me_RadioButton);
        click(main, R.id.update_MineItemView);
        Dialog manual = awaitDialog("发现新版本 1.0.3");
        assertTrue(manual != prompt && canBeDismissed(manual));
    }

    @Test
    public void theNewVersionIsDownloadedWholeAndHandedToTheInstaller() throws IOException {
        loginToMain();
        AlertDialog prompt = (AlertDialog) awaitDialog("发现新版本 1.0.3");
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        awaitToast("开始下载新版本");
        // After the download, the app starts a view intent for an APK; its content uri must give
        // exactly the bytes the server serves for that file.
        await(() -> shadowOf(app()).peekNextStartedActivity() != null);
        Intent install = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        try (InputStream served = new URL(backend.url() + "/download/assistant-1.0.3.apk").openStream();
             InputStream handed = app().getContentResolver().openInputStream(install.getData())) {
            assertArrayEquals(served.readAllBytes(), handed.readAllBytes());
        }
    }

    @Test
    public void theAppsClientHandsABinaryBodyOnWholeWithLoggingOffOrOn() throws IOException {
        String clip = backend.url() + "/files/seed/care-voice.mp3";
        byte[] served;
        try (InputStream in = new URL(clip).openStream()) {
            served = in.readAllBytes();
        }
        for (boolean logging : new boolean[]{false, true}) {
            // DebugEnabled is set for each pass, so the body must arrive byte for byte both with
            // logging off and with it on.
            CommonLog.DebugEnabled = logging;
            try (Response response = RetrofitHelper.getInstance().getOkHttpClient().newCall(new Request.Builder().url(clip).build()).execute()) {
                assertArrayEquals(served, response.body().bytes());
            }
        }
    }

    @Test
    public void aDownloadTheServerAnswersWithAnErrorFails() {
        List<String> events = new ArrayList<>();
        // The backend answers this 0.0.1 path with an error, so the callback must report start and
        // then error, never success.
        new AppUpdateHttpService(app()).download(backend.url() + "/download/assistant-0.0.1.apk", app().getCacheDir().getPath(), "old.apk",
                new IUpdateHttpService.DownloadCallback() {
                    @Override
                    public void onStart() {
                        events.add("start");
                    }

                    @Override
                    public void onProgress(float progress, long total) {
                    }

                    @Override
                    public void onSuccess(File file) {
                        events.add("success");
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        events.add("error");
                    }
                });
        // Waits for two events: onStart and one final callback.
        await(() -> events.size() == 2);
        assertEquals(List.of("start", "error"), events);
    }

    @Test
    public void updateCheckSaysLatestOrForcesAsTheServerAnswers() {
        try {
            // With 22021800 and 1.0.2 the app answers that it is the latest version; with
            // 22040100, 1.1.0 and 22040100 the prompt can't be cancelled and has no 以后再说 button.
            backend.setLatestVersion(22021800, "1.0.2", 22010100);
            MainActivity main = loginToMain();
            click(main, R.id.me_RadioButton);
            click(main, R.id.update_MineItemView);
            awaitToast("已是最新版本！");

            backend.setLatestVersion(22040100, "1.1.0", 22040100);
            click(main, R.id.update_MineItemView);
            Dialog forced = awaitDialog("发现新版本 1.1.0");
            assertFalse(shadowOf(forced).isCancelable());
            assertFalse(textOf(forced.getWindow().getDecorView()).contains("以后再说"));
        } finally {
            // The finally restores the 1.0.3 answer that the other update tests expect, even when
            // an assertion fails.
            backend.setLatestVersion(22030100, "1.0.3", 22010100);
        }
    }

    @Test
    public void notificationRowOpensTheSystemSettingsAndShowsTheState() {
        MainActivity main = main();
        click(main, R.id.me_RadioButton);
        MineItemView row = row(main, R.id.noti_MineItemView);
        // The switch follows the system's notification state instead of changing it: a tap opens
        // the app's notification settings, and resuming reads the state again.
        assertTrue(row.mineSwitchBtn.getToggleStatus());
        row.mineSwitchBtn.performClick();
        Intent settings = shadowOf(app()).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
        assertEquals(app().getPackageName(), settings.getStringExtra(Settings.EXTRA_APP_PACKAGE));

        shadowOf(app().getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        pauseAndResume(main);
        assertFalse(row.mineSwitchBtn.getToggleStatus());
    }

    @Test
    public void termsAndPrivacyRowsOpenTheirPages() {
        MainActivity main = main();
        click(main, R.id.me_RadioButton);
        click(main, R.id.platform_service_MineItemView);
        UniWebViewActivity terms = next(UniWebViewActivity.class);
        // Each row loads its article in the web screen: A001 for the terms and A002 for privacy.
        assertEquals(backend.url() + "/article/A001", shadowOf((WebView) terms.findViewById(R.id.uni_wevView)).getLastLoadedUrl());
        click(main, R.id.privacy_MineItemView);
        UniWebViewActivity privacy = next(UniWebViewActivity.class);
        assertEquals(backend.url() + "/article/A002", shadowOf((WebView) privacy.findViewById(R.id.uni_wevView)).getLastLoadedUrl());
    }

    @Test
    public void logOutClearsTheLoginAndOpensLogin() {
        MainActivity main = main();
        click(main, R.id.me_RadioButton);
        click(main, R.id.login_out_btn);
        // Logout has already cleared the session and user id when the click returns, before the
        // login screen is taken from the queue.
        assertTrue(CommonSharePreference.getSessionId().isEmpty());
        assertTrue(CommonSharePreference.getUserId().isEmpty());
        assertFalse(CommonSharePreference.isLogin());
        next(LoginActivity.class);
        assertTrue(main.isFinishing());
    }
}

/*
 * Robolectric tests that drive the login screen through its views and judge the outcome by toasts,
 * dialogs, started activities, the SMS codes the backend records and what CommonSharePreference
 * holds afterwards. Most tests start from loginScreen() or login(...) inherited from AppTest and
 * need the backend reachable at backend.url(). The session test replaces the stored session id
 * with "ended" and expects exactly one LoginActivity to be queued, carrying the message as the
 * un_login_msg extra and showing it as a dialog.
 */
package com.eldaza.futang.assistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldaza.futang.assistant.feature.doctor.SelectServiceDoctorActivity;
import com.eldaza.futang.assistant.feature.login.LoginActivity;
import com.eldaza.futang.assistant.feature.main.MainActivity;
import com.eldaza.futang.assistant.feature.web.UniWebViewActivity;
import com.eldaza.futang.common.storage.CommonSharePreference;

import org.junit.Test;

/**
 * Logging in by SMS code against the backend replacement, and being sent back when the session ends.
 */
public class LoginTest extends AppTest {

    @Test
    public void termsAndPrivacyLinksOpenTheirArticles() {
        LoginActivity login = loginScreen();
        // the link names the terms as the login's reminder does
        TextView link = login.findViewById(R.id.tv_platform_service_policy_login_agreement);
        // Login is tried before the agreement box is ticked, so the app answers with a reminder
        // toast that quotes the link's own text; the expected toast is therefore built from
        // link.getText() and not from a fixed title.
        type(login, R.id.user_phone_et, ASSISTANT);
        type(login, R.id.sms_code_et, "123456");
        click(login, R.id.login_btn);
        awaitToast("请先阅读并同意" + link.getText() + "和《隐私政策》");
        click(login, R.id.tv_platform_service_policy_login_agreement);
        // next(...) takes the activity the click started; the terms link loads article A001 and
        // the privacy link loads A002 under the backend's /article path.
        UniWebViewActivity terms = next(UniWebViewActivity.class);
        assertEquals(backend.url() + "/article/A001", shadowOf((android.webkit.WebView) terms.findViewById(R.id.uni_wevView)).getLastLoadedUrl());
        assertEquals("平台服务条款", ((TextView) terms.findViewById(R.id.vct_mid_tv)).getText().toString());

        click(login, R.id.tv_privacy_policy_login_agreement);
        UniWebViewActivity privacy = next(UniWebViewActivity.class);
        assertEquals(backend.url() + "/article/A002", shadowOf((android.webkit.WebView) privacy.findViewById(R.id.uni_wevView)).getLastLoadedUrl());
    }

    @Test
    public void smsCodeIsSentAfterTheSliderCheck() {
        LoginActivity login = loginScreen();
        TextView button = login.findViewById(R.id.ver_send_code_tv);
        String before = button.getText().toString();
        requestSmsCode(login, ASSISTANT);
        awaitToast("验证码发送成功");
        // The backend records the code it sent, so a six-digit value shows the request passed the
        // slider check and reached the server.
        assertTrue(backend.lastSmsCode(ASSISTANT).matches("\\d{6}"));
        // After 1.3 seconds of idled time the countdown is running, so the button is disabled; 60
        // more seconds bring back the text read before the request.
        idle(1300);
        assertFalse(button.isEnabled());
        // after the countdown the button is back as the screen showed it
        idle(60000);
        assertTrue(button.isEnabled());
        assertEquals(before, button.getText().toString());
    }

    @Test
    public void phoneIsCheckedBeforeTheSliderCheck() {
        LoginActivity login = loginScreen();
        click(login, R.id.ver_send_code_tv);
        awaitToast("请先输入手机号");
        type(login, R.id.user_phone_et, "12345");
        click(login, R.id.ver_send_code_tv);
        awaitToast("请输入正确手机号");
        // Neither rejection starts an activity, so an empty or malformed phone never reaches the
        // slider check.
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void loginStoresTheSessionAndOpensMainWhenTheDoctorIsChosen() {
        Activity main = login(ASSISTANT);
        assertTrue(main instanceof MainActivity);
        assertFalse(CommonSharePreference.getSessionId().isEmpty());
        // A login stores a non-empty session id, and the backend's ids for this assistant and its
        // service doctor, 5002 and 101.
        assertEquals("5002", CommonSharePreference.getUserId());
        assertEquals(101, CommonSharePreference.getServiceDoctorId());
    }

    @Test
    public void wrongCodeShowsTheServersMessage() {
        LoginActivity login = loginScreen();
        requestSmsCode(login, ASSISTANT);
        awaitToast("验证码发送成功");
        // Picks a code that differs from the one the server sent: 000000, or 111111 when the
        // server happened to send 000000.
        String wrong = backend.lastSmsCode(ASSISTANT).equals("000000") ? "111111" : "000000";
        type(login, R.id.sms_code_et, wrong);
        // The agreement box is ticked so the request reaches the server, and the rejection comes
        // back as the server's dialog instead of the local reminder toast.
        click(login, R.id.imv_sms_ver_code_login_agreement);
        click(login, R.id.login_btn);
        awaitDialog("验证码错误");
        assertTrue(CommonSharePreference.getSessionId().isEmpty());
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void withoutADoctorTheAssistantChoosesOneThenMainOpens() {
        // An assistant without a service doctor lands on the doctor picker instead of the main
        // screen.
        SelectServiceDoctorActivity select = (SelectServiceDoctorActivity) login(NEW_ASSISTANT);
        RecyclerView list = select.findViewById(R.id.doctor_list_RecyclerView);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        // Confirm stays disabled until a row is picked; the second of the three rows gives doctor
        // id 102.
        assertFalse(select.findViewById(R.id.tv_confirm_doctor).isEnabled());
        row(list, 1).performClick();
        click(select, R.id.tv_confirm_doctor);
        await(() -> select.isFinishing());
        next(MainActivity.class);
        assertEquals(102, CommonSharePreference.getServiceDoctorId());
    }

    @Test
    public void anEndedSessionSendsTheAppBackToOneLoginWithTheMessage() throws InterruptedException {
        MainActivity main = loginToMain();
        // The session is replaced while main is open; pauseAndResume makes the screen load again,
        // and the test waits until a LoginActivity intent is queued.
        CommonSharePreference.setSessionId("ended");
        pauseAndResume(main);
        await(() -> {
            Intent intent = shadowOf(app()).peekNextStartedActivity();
            return intent != null && LoginActivity.class.getName().equals(intent.getComponent().getClassName());
        });
        Intent intent = shadowOf(app()).peekNextStartedActivity();
        assertEquals("登录已失效，请重新登录", intent.getStringExtra("un_login_msg"));
        next(LoginActivity.class);
        awaitDialog("登录已失效，请重新登录");
        assertTrue(main.isFinishing());
        // the other calls that ended with the session open no second login screen
        for (long end = System.currentTimeMillis() + 1000; System.currentTimeMillis() < end; ) {
            // Alternates idling the main looper with real sleeps for one second, so late
            // background calls can finish and post; getNextStartedActivity then shows that no
            // second LoginActivity was queued.
            idle(20);
            Thread.sleep(20);
        }
        assertNull(shadowOf(app()).getNextStartedActivity());
    }
}

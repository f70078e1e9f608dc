/*
 * Drives the app's launch flow under Robolectric: the splash screen shows the agreement dialog,
 * accepting it moves on to the guidance pages, and the guidance enter button leads to login. The
 * flags in CommonOtherSharePreference decide which screen follows the splash, so tests that skip a
 * step set those flags before starting.
 */
package com.eldaza.futang.assistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.eldaza.futang.assistant.feature.login.LoginActivity;
import com.eldaza.futang.assistant.feature.splash.GuidanceActivity;
import com.eldaza.futang.assistant.feature.splash.SplashActivity;
import com.eldaza.futang.common.storage.CommonOtherSharePreference;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.security.Permission;

/**
 * The start: splash with the agreement on first run, the guidance pages, then login.
 */
public class StartTest extends AppTest {

    /**
     * Starts the splash with the package's own launch intent, waits until a dialog is showing and
     * returns the latest one; only the tests that leave the agreement flag unset call it.
     */
    private Dialog agreement() {
        start(SplashActivity.class, app().getPackageManager().getLaunchIntentForPackage(app().getPackageName()));
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void firstRunShowsTheAgreementArticleAndAcceptGoesOn() {
        Dialog dialog = agreement();
        TextView title = dialog.findViewById(R.id.tv_agreement_title);
        WebView web = dialog.findViewById(R.id.web_agreement);
        assertEquals("隐私政策及平台服务条款", title.getText().toString());
        assertEquals(backend.url() + "/article/A003", shadowOf(web).getLastLoadedUrl());

        // The flag must already be stored when the click returns, while the move to
        // GuidanceActivity is checked only after 500 ms of idle time.
        dialog.findViewById(R.id.tv_sure).performClick();
        assertTrue(CommonOtherSharePreference.getSplashAgreement());
        idle(500);
        next(GuidanceActivity.class);
    }

    @Test
    public void refusingTheAgreementLeavesTheApp() {
        Dialog dialog = agreement();
        // The cancel handler calls System.exit, which would end the test JVM, so this manager
        // records the exit code and throws instead; checkPermission is left empty so every other
        // permission check passes.
        SecurityManager previous = System.getSecurityManager();
        int[] status = {-1};
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int code) {
                status[0] = code;
                throw new SecurityException("exit");
            }

            @Override
            public void checkPermission(Permission perm) {
            }
        });
        try {
            dialog.findViewById(R.id.tv_cancel).performClick();
        } catch (SecurityException expected) {
            // System.exit was called
        } finally {
            // Restored in finally so that later tests run without the exit-blocking manager, even
            // when the click throws something else.
            System.setSecurityManager(previous);
        }
        // The status starts at -1, so 0 here proves that System.exit(0) was reached.
        assertEquals(0, status[0]);
        assertFalse(dialog.isShowing());
        assertFalse(CommonOtherSharePreference.getSplashAgreement());
    }

    @Test
    public void guidancePagesThroughAndEnterLeadsToLogin() {
        CommonOtherSharePreference.setSplashAgreement(true);
        start(SplashActivity.class);
        idle(500);
        GuidanceActivity guidance = next(GuidanceActivity.class);
        View enter = guidance.findViewById(R.id.btn_guide_enter);
        // The banner is a container, so the pager is looked up among its direct children.
        ViewPager pager = findPager(guidance.findViewById(R.id.banner_guide_foreground));
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(View.GONE, enter.getVisibility());
        // Moving to index 2 reaches the last of the 3 pages; the enter button is expected to stay
        // gone until then.
        pager.setCurrentItem(1);
        pager.setCurrentItem(2);
        idle(0);
        assertEquals(View.VISIBLE, enter.getVisibility());
        enter.performClick();
        idle(500);
        assertTrue(CommonOtherSharePreference.getActivityGuidance());
        next(LoginActivity.class);
        assertTrue(guidance.isFinishing());
    }

    @Test
    public void withoutLoginTheAppReachesLogin() {
        CommonOtherSharePreference.setSplashAgreement(true);
        CommonOtherSharePreference.setActivityGuidance(true);
        SplashActivity splash = start(SplashActivity.class);
        idle(500);
        next(LoginActivity.class);
        assertTrue(splash.isFinishing());
    }

    /**
     * Returns the first direct child that is a ViewPager and fails the test when there is none; a
     * banner that is not a ViewGroup throws ClassCastException instead.
     */
    private ViewPager findPager(View banner) {
        android.view.ViewGroup group = (android.view.ViewGroup) banner;
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof ViewPager) {
                return (ViewPager) group.getChildAt(i);
            }
        }
        throw new AssertionError("no pager");
    }
}

/*
 * Walks the app from its launcher intent on a fresh install and prints the visible texts of each
 * screen it reaches. It starts the splash screen, waits for its dialog, prints it and presses the
 * agree button. Then, for up to five rounds, it idles the main looper for a second, starts
 * whatever activity the app asked for and prints it. On a guide screen it also makes the enter
 * button visible and clicks it. The loop stops early once no activity has been requested.
 */
package com.eldaza.futang.assistant;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.eldaza.futang.assistant.feature.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * The README's start command: runs the app from its launcher on a first install against the
 * backend replacement, and prints each screen and what it says. Not part of the test run.
 */
public class AppRun extends AppTest {

    @Test
    public void run() {
        System.out.println("backend replacement: " + backend.url());
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        Activity screen = start(SplashActivity.class, launch);
        await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        print(screen.getClass().getSimpleName() + " with its agreement dialog", dialog.getWindow().getDecorView());
        System.out.println("> tap 同意");
        dialog.findViewById(R.id.tv_sure).performClick();
        // Five rounds bound the walk even if each screen keeps asking for another.
        for (int i = 0; i < 5; i++) {
            idle(1000);
            Intent intent = shadowOf(app()).getNextStartedActivity();
            if (intent == null) {
                break;
            }
            screen = start(activityClass(intent), intent);
            print(screen.getClass().getSimpleName(), screen.getWindow().getDecorView());
            View enter = screen.findViewById(R.id.btn_guide_enter);
            if (enter != null) {
                System.out.println("> swipe to the last page and tap " + ((TextView) enter).getText());
                // Making the button visible replaces the swipe to the last page that the line
                // above prints.
                enter.setVisibility(View.VISIBLE);
                enter.performClick();
            }
        }
    }

    @SuppressWarnings("unchecked")
    private Class<? extends Activity> activityClass(Intent intent) {
        try {
            // Turns the requested component's class name back into a class, so the screen can be
            // started through start like any other.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private void print(String title, View root) {
        System.out.println("== " + title);
        printTexts(root);
    }

    private void printTexts(View view) {
        // A hidden view is skipped together with all its children. An empty EditText prints its
        // hint in brackets instead, and blank texts print nothing.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String shown = text.getText().toString().trim();
            if (shown.isEmpty() && view instanceof EditText && text.getHint() != null) {
                shown = "[" + text.getHint() + "]";
            }
            if (!shown.isEmpty()) {
                System.out.println("   " + shown);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

/*
 * Opens the system settings for this app's notifications: the per-app notification page, addressed
 * by package name, on Android 8.0 and later, and otherwise the app's details page, addressed by a
 * package: URI.
 */
package com.eldaza.futang.common.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

/**
 * 通知权限：打开系统中本应用的通知设置
 */
public class NotificationsUtils {

    public static void openPush(Activity activity) {
        Intent intent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        } else {
            // 8.0 以下没有通知设置页，打开应用详情页
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", activity.getPackageName(), null));
        }
        activity.startActivity(intent);
    }
}

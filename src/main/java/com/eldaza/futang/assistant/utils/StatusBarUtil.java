package com.eldaza.futang.assistant.utils;

import android.app.Activity;

import com.gyf.immersionbar.ImmersionBar;

/**
 * 状态栏：颜色、深色字体、是否留出状态栏高度
 */
public class StatusBarUtil {

    public static void setStutatusBar(Activity activity, boolean isDarkFont, boolean isFitsSystemWindows, int color) {
        ImmersionBar.with(activity)
                .statusBarColorInt(color)
                .statusBarDarkFont(isDarkFont)
                .fitsSystemWindows(isFitsSystemWindows)
                .init();
    }
}

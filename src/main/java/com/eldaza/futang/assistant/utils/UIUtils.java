package com.eldaza.futang.assistant.utils;

/**
 * 界面相关的小工具
 */
public class UIUtils {

    /**
     * 防止重复点击
     */
    public static class NoDoubleClickUtils {
        // 两次点击的最小间隔（毫秒）
        private static final int SPACE_TIME = 1000;
        private static long lastClickTime = 0;

        /**
         * @return true：距上次点击不到1秒，本次点击应忽略
         */
        public static synchronized boolean isDoubleClick() {
            long currentTime = System.currentTimeMillis();
            boolean isDoubleClick = currentTime - lastClickTime < SPACE_TIME;
            if (!isDoubleClick) {
                lastClickTime = currentTime;
            }
            return isDoubleClick;
        }
    }
}

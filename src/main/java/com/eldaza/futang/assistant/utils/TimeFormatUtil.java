package com.eldaza.futang.assistant.utils;

import java.util.Locale;

/**
 * 时长格式化（语音时长等）
 */
public class TimeFormatUtil {

    /**
     * 格式化一段时长
     *
     * @param millis   时长（毫秒），如 65000
     * @param timeLeft 显示方式，ALL：分:秒，满一小时时为 时:分:秒，如 65000 → 01:05
     */
    public static String formatDateTimeLeft(long millis, TimeLeft timeLeft) {
        long totalSeconds = millis / 1000;
        long hours = totalSeconds / 3600;
        long minutes = totalSeconds % 3600 / 60;
        long seconds = totalSeconds % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }

    public enum TimeLeft {
        // 时:分:秒（不足一小时只显示分:秒）
        ALL
    }
}

/*
 * Filters calls to android.util.Log with a global switch and a level setting. Each method returns
 * at once when DebugEnabled is false. Otherwise d, i and w test DebugLevel against explicit cases
 * rather than enum order, and both e overloads always log.
 */
package com.eldaza.futang.common.log;

import android.util.Log;

public class CommonLog {
    public enum LogLevel {
        // 信息
        Info,
        // 调试   //Debug level 以上都可以日志
        Debug,
        // 警告     // Warn level 以上都可以日志
        Warn,
        // 错误    // error level 以上都可以日志
        Error,
        // 详细   //Verbose level 以上都可以日志
        Verbose,
    }

    static public boolean DebugEnabled = true;
    static public LogLevel DebugLevel = LogLevel.Debug;


    public static void d(String tag, String msg) {
        if (!DebugEnabled)
            return;
        // Logs only when DebugLevel is Debug or Verbose; with Info set, debug messages are
        // dropped.
        if (DebugLevel == LogLevel.Info || DebugLevel == LogLevel.Warn
                || DebugLevel == LogLevel.Error) {
        } else {
            Log.d(tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        if (!DebugEnabled)
            return;
        // Logs when DebugLevel is Info, Debug or Verbose.
        if (DebugLevel == LogLevel.Warn || DebugLevel == LogLevel.Error) {
        } else {
            Log.i(tag, msg);
        }
    }

    public static void w(String tag, String msg) {
        if (!DebugEnabled)
            return;
        // Logs at every level except Error.
        if (DebugLevel == LogLevel.Error) {
        } else {
            Log.w(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (!DebugEnabled)
            return;
        Log.e(tag, msg);
    }

    public static void e(String tag, Exception e) {
        if (!DebugEnabled)
            return;
        Log.e(tag, e.toString());
        // Also prints the full stack trace to standard error, beyond the one-line log entry.
        e.printStackTrace();
    }
}

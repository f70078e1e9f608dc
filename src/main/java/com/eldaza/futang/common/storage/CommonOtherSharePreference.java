/*
 * Static wrapper over one SharedPreferences file opened in private mode. init must run with a
 * Context before any get or set, because every accessor dereferences the static sharedPreferences
 * field. Each setter opens a new editor through beginSet, applies one change and commits
 * synchronously in endSet. Typed getters return the caller's default when a key is absent. Two
 * boolean flags have dedicated accessors that default to false.
 */
package com.eldaza.futang.common.storage;

import android.content.Context;
import android.content.SharedPreferences;

public class CommonOtherSharePreference {
    /**
     * Null until init runs; any get or set before then throws NullPointerException.
     */
    public static SharedPreferences sharedPreferences;
    private static final String PREFERENCE_NAME = "common_other_share_preference";
    private static final int MODE_WORLD_READABLE = Context.MODE_PRIVATE;


    public static void init(Context context) {
        // Only the first Context passed is used; later init calls do nothing.
        if (sharedPreferences == null) {
            sharedPreferences = context.getSharedPreferences(PREFERENCE_NAME, MODE_WORLD_READABLE);
        }
    }

    /**
     * Replaced on every beginSet call; it holds the editor for the write in progress.
     */
    private static SharedPreferences.Editor editor;

    private static void beginSet() {
        editor = sharedPreferences.edit();
    }

    private static void endSet() {
        if (editor != null) {
            // commit writes synchronously and returns a success flag that is not checked here.
            editor.commit();
        }
    }

    public static void set(String key, String value) {
        beginSet();
        if (editor != null) {
            editor.putString(key, value);
        }
        endSet();
    }

    /**
     * Like the other typed getters, this throws ClassCastException if the key holds a value of
     * another type, for example one stored through set(String, int).
     */
    public static String get(String key, String defValue) {
        return sharedPreferences.getString(key, defValue);
    }

    public static void set(String key, int value) {
        beginSet();
        if (editor != null) {
            editor.putInt(key, value);
        }
        endSet();
    }

    public static int get(String key, int defValue) {
        return sharedPreferences.getInt(key, defValue);
    }

    public static void set(String key, long value) {
        beginSet();
        if (editor != null) {
            editor.putLong(key, value);
        }
        endSet();
    }

    public static long get(String key, long defValue) {
        return sharedPreferences.getLong(key, defValue);
    }

    public static void set(String key, float value) {
        beginSet();
        if (editor != null) {
            editor.putFloat(key, value);
        }
        endSet();
    }

    public static float get(String key, float defValue) {
        return sharedPreferences.getFloat(key, defValue);
    }

    public static void set(String key, boolean value) {
        beginSet();
        if (editor != null) {
            editor.putBoolean(key, value);
        }
        endSet();
    }

    public static boolean get(String key, boolean defValue) {
        return sharedPreferences.getBoolean(key, defValue);
    }

    public static final String SPLASH_AGREEMENT="splash_agreement";
    public static void setSplashAgreement(boolean splashAgreement){
        beginSet();
        if (editor != null) {
            editor.putBoolean(SPLASH_AGREEMENT, splashAgreement);
        }
        endSet();
    }
    public static boolean getSplashAgreement(){
        // Reads false until setSplashAgreement(true) has been committed or after clear.
        return sharedPreferences.getBoolean(SPLASH_AGREEMENT, false);
    }

    public static final String ACTIVITY_GUIDANCE="activity_Guidance";
    public static void setActivityGuidance(boolean ActivityGuidance){
        beginSet();
        if (editor != null) {
            editor.putBoolean(ACTIVITY_GUIDANCE, ActivityGuidance);
        }
        endSet();
    }
    public static boolean getActivityGuidance(){
        return sharedPreferences.getBoolean(ACTIVITY_GUIDANCE, false);
    }

    /**
     * Removing a flag key makes its dedicated getter fall back to false.
     */
    public static void remove(String key){
        beginSet();
        if (editor != null) {
            editor.remove(key);
        }
        endSet();
    }

    /**
     * Deletes every key in this file, including both flags.
     */
    public static void clear(){
        beginSet();
        if (editor != null) {
            editor.clear();
        }
        endSet();
    }
}

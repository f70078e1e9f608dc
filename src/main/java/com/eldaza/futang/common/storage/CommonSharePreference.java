/*
 * Static store for session and user data in its own SharedPreferences file, opened in private
 * mode. init must run before any accessor, since all of them use the static sharedPreferences
 * field. Each setter creates an editor with beginSet, writes one value and commits synchronously
 * with endSet. Named keys cover the user id, name, phone and avatar, the service doctor id and
 * name, a call number, an auto-update flag, the session id and the search history. isLogin
 * combines two of these keys to decide login state.
 */
package com.eldaza.futang.common.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class CommonSharePreference {
    /**
     * Stays null until init; calling any getter or setter earlier throws NullPointerException.
     */
    public static SharedPreferences sharedPreferences;
    private static final String PREFERENCE_NAME = "common_share_preference";
    private static final int MODE_WORLD_READABLE = Context.MODE_PRIVATE;


    public static void init(Context context) {
        // Only the first call creates the instance; later calls with another Context are ignored.
        if (sharedPreferences == null) {
            sharedPreferences = context.getSharedPreferences(PREFERENCE_NAME, MODE_WORLD_READABLE);
        }
    }

    /**
     * Shared by all setters and reassigned on each beginSet.
     */
    private static SharedPreferences.Editor editor;

    private static void beginSet() {
        editor = sharedPreferences.edit();
    }

    private static void endSet() {
        if (editor != null) {
            // commit blocks until the value is written, so a get right after a set sees the new
            // value.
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
     * Throws ClassCastException if the key holds a value of another type, for example an int
     * stored under the same key.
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

    public static final String USER_ID="user_id";
    public static void setUserId(String userId){
        beginSet();
        if (editor != null) {
            editor.putString(USER_ID, userId);
        }
        endSet();
    }
    public static String getUserId(){
        // An empty string means no user is stored, which isLogin treats as logged out.
        return sharedPreferences.getString(USER_ID,"");
    }

    public static final String USER_NAME="user_name";
    public static void setUserName(String userName){
        beginSet();
        if (editor != null) {
            editor.putString(USER_NAME, userName);
        }
        endSet();
    }
    public static String getUserName(){
        return sharedPreferences.getString(USER_NAME,"");
    }

    public static final String USER_PHONE="user_phone";
    public static void setUserPhone(String userPhone){
        beginSet();
        if (editor != null) {
            editor.putString(USER_PHONE, userPhone);
        }
        endSet();
    }
    public static String getUserPhone(){
        return sharedPreferences.getString(USER_PHONE,"");
    }

    public static final String USER_AVATAR="user_avatar";
    public static void setUserAvatar(String userAvatar){
        beginSet();
        if (editor != null) {
            editor.putString(USER_AVATAR, userAvatar);
        }
        endSet();
    }
    public static String getUserAvatar(){
        return sharedPreferences.getString(USER_AVATAR,"");
    }



    public static final String SERVICE_DOCTOR_ID="service_doctor_id";
    /**
     * Stored as an int; isLogin reads it back and requires it to be above zero.
     */
    public static void setServiceDoctorId(int doctorId){
        beginSet();
        if (editor != null) {
            editor.putInt(SERVICE_DOCTOR_ID, doctorId);
        }
        endSet();
    }
    public static int getServiceDoctorId(){
        // Zero is the unset default, so an id of 0 or less never counts as logged in.
        return sharedPreferences.getInt(SERVICE_DOCTOR_ID,0);
    }

    public static final String SERVICE_DOCTOR_NAME="service_doctor_name";
    public static void setServiceDoctorName(String doctorName){
        beginSet();
        if (editor != null) {
            editor.putString(SERVICE_DOCTOR_NAME, doctorName);
        }
        endSet();
    }
    public static String getServiceDoctorName(){
        return sharedPreferences.getString(SERVICE_DOCTOR_NAME,"");
    }

    /**
     * 是否已经登录
     * @return
     */
    public static boolean isLogin(){
        String userId = CommonSharePreference.getUserId();
        int doctorId = CommonSharePreference.getServiceDoctorId();
        // Both parts must hold: userId "42" with doctorId 0 gives false, and an empty userId with
        // doctorId 5 also gives false.
        boolean isLogin=(!TextUtils.isEmpty(userId)) && (doctorId > 0);
        return isLogin;
    }

    public static final String CALL_PHONE_NO="call_phone_no";
    public static void setCallPhoneNo(String callPhoneNo){
        beginSet();
        if (editor != null) {
            editor.putString(CALL_PHONE_NO, callPhoneNo);
        }
        endSet();
    }
    public static String getCallPhoneNo(){
        // An empty string is returned when no number has been saved.
        return sharedPreferences.getString(CALL_PHONE_NO,"");
    }

    public static final String IS_AUTO_UPDATE="is_auto_update";
    public static void setIsAutoUpdate(boolean isAutoUpdate){
        beginSet();
        if (editor != null) {
            editor.putBoolean(IS_AUTO_UPDATE, isAutoUpdate);
        }
        endSet();
    }
    public static boolean getIsAutoUpdate(){
        // Defaults to true, unlike the other flags, so auto update stays on until it is set to
        // false.
        return sharedPreferences.getBoolean(IS_AUTO_UPDATE,true);
    }

    public static final String SESSION_ID="session_id";
    public static void setSessionId(String sessionId){
        beginSet();
        if (editor != null) {
            editor.putString(SESSION_ID, sessionId);
        }
        endSet();
    }
    public static String getSessionId(){
        // An empty string means no session has been saved or it was cleared.
        return sharedPreferences.getString(SESSION_ID,"");
    }

    public static final String SEARCH_HISTORY="search_history";
    /**
     * The whole history is kept as one string; how entries are joined inside it is left to
     * callers.
     */
    public static void setSearchHistory(String searchHistory){
        beginSet();
        if (editor != null) {
            editor.putString(SEARCH_HISTORY, searchHistory);
        }
        endSet();
    }
    public static String getSearchHistory(){
        return sharedPreferences.getString(SEARCH_HISTORY,"");
    }

    /**
     * Removing USER_ID or SERVICE_DOCTOR_ID makes isLogin return false.
     */
    public static void remove(String key){
        beginSet();
        if (editor != null) {
            editor.remove(key);
        }
        endSet();
    }

    /**
     * Clears every stored key, so isLogin returns false and getIsAutoUpdate returns true
     * afterwards.
     */
    public static void clear(){
        beginSet();
        if (editor != null) {
            editor.clear();
        }
        endSet();
    }
}

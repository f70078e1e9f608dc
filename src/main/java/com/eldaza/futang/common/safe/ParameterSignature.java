/*
 * Builds request signatures. paramsToString sorts a parameter map by key and joins the entries as
 * key=value;. paraSignature then joins that string, device info, timestamp and SECRET_KEY with '^'
 * and returns getMd5 of the result. getTimeStr and getDeviceInfo supply the other two inputs.
 */
package com.eldaza.futang.common.safe;

import android.os.Build;

import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class ParameterSignature {

    private static final String SECRET_KEY = "YOUR_SECRET_KEY";

    /**
     * （原始参数字符串+设备信息+时间戳+秘钥）用MD5加密得到签名
     */
    public static String paraSignature(String paramString, String timeStr, String deviceInfo) {

        // The joined order is params, device, time, key, while the arguments come as params, time,
        // device, so timeStr must be the second argument.
        String paraString = paramString + "^" + deviceInfo + "^" + timeStr + "^" + SECRET_KEY;
        // Returns null if getMd5 cannot obtain MD5.
        String md5 = MD5Util.getMd5(paraString);//利用md5加密字符串
        return md5;
    }

    /**
     * 排序安卓字母序
     * @param parameterMap
     * @return 原始参数字符串
     */
    public static String paramsToString(Map<String, String> parameterMap) {
        if (parameterMap == null) {
            return "";
        }
        // TreeMap orders keys by case-sensitive String order ("B" before "a"), so {b=2, a=1} gives
        // "a=1;b=2;". A null key throws here.
        Map<String, String> treeMap = new TreeMap<>(parameterMap);//Treemap排序
        StringBuilder builder = new StringBuilder();
        Set<Map.Entry<String, String>> entrySet = treeMap.entrySet();
        for (Map.Entry<String, String> entry : entrySet) {
            String key = entry.getKey();
            String value = entry.getValue();
            // A null value is appended as the text "null". Every entry, including the last, ends
            // with ';'.
            builder.append(key).append("=").append(value).append(";");
        }
        System.out.println("加密参数:" + treeMap.keySet());
        return builder.toString();
    }

    public static String getTimeStr(){
        return String.valueOf(System.currentTimeMillis());
    }
    public static String getDeviceInfo(){
        StringBuilder stringBuilder = new StringBuilder();
        // Yields "android/", the SDK level, '-' and the device model, for example "android/30-"
        // followed by the model name.
        return stringBuilder.append("android/").append(Build.VERSION.SDK_INT).append("-").append(Build.MODEL).toString();
    }



}

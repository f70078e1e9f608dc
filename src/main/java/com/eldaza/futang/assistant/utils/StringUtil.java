package com.eldaza.futang.assistant.utils;

import android.text.TextUtils;

/**
 * 字符串工具
 */
public class StringUtil {
    private static final String LOWER = "零一二三四五六七八九十百千万";
    private static final String UPPER = "零壹贰叁肆伍陆柒捌玖拾佰仟万";

    /**
     * 超过 maxLength 个字时截断并加省略号
     */
    public static String limitText(String text, int maxLength) {
        if (text == null) {
            return "";
        }
        return text.length() > maxLength ? text.substring(0, maxLength) + "..." : text;
    }

    /**
     * 去掉拼接 id 时末尾多出的逗号
     */
    public static String stringSuString(String text) {
        if (text.endsWith(",")) {
            return text.substring(0, text.length() - 1);
        }
        return text;
    }

    /**
     * 数字转中文，isLower 为 true 时用一二三，否则用壹贰叁
     */
    public static String cvt(int num, boolean isLower) {
        String lower = NumberToChineseUtils.int2chineseNum(num);
        if (isLower) {
            return lower;
        }
        StringBuilder upper = new StringBuilder();
        for (char c : lower.toCharArray()) {
            int index = LOWER.indexOf(c);
            upper.append(index >= 0 ? UPPER.charAt(index) : c);
        }
        return upper.toString();
    }

    public static boolean isMobilePhone(String phone) {
        return !TextUtils.isEmpty(phone) && phone.matches("^1[3-9]\\d{9}$");
    }
}

package com.eldaza.futang.assistant.utils;

/**
 * 阿拉伯数字转中文数字，如 1 → 一，12 → 十二，105 → 一百零五，20001 → 二万零一
 */
public class NumberToChineseUtils {

    private static final String[] DIGITS = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
    private static final String[] UNITS = {"", "十", "百", "千"};
    private static final String[] SECTION_UNITS = {"", "万", "亿"};

    public static String int2chineseNum(int num) {
        if (num == 0) {
            return DIGITS[0];
        }
        StringBuilder result = new StringBuilder();
        int sectionIndex = 0;
        // 低位已有内容、且它不足千位（或中间隔着全零的一节）时，前面补“零”
        boolean zeroPending = false;
        while (num > 0) {
            int section = num % 10000;
            if (section != 0) {
                if (zeroPending) {
                    result.insert(0, DIGITS[0]);
                }
                result.insert(0, sectionToChinese(section) + SECTION_UNITS[sectionIndex]);
                zeroPending = section < 1000;
            } else if (result.length() > 0) {
                zeroPending = true;
            }
            num /= 10000;
            sectionIndex++;
        }
        String text = result.toString();
        // 10~19 读作“十几”而不是“一十几”
        if (text.startsWith("一十")) {
            text = text.substring(1);
        }
        return text;
    }

    /**
     * 0~9999 的一节，如 1005 → 一千零五，310 → 三百一十
     */
    private static String sectionToChinese(int section) {
        StringBuilder text = new StringBuilder();
        boolean zero = false;
        for (int unitIndex = 3; unitIndex >= 0; unitIndex--) {
            int divisor = (int) Math.pow(10, unitIndex);
            int digit = section / divisor % 10;
            if (digit == 0) {
                // 已有高位时才记零，末尾的零不读
                if (text.length() > 0) {
                    zero = true;
                }
            } else {
                if (zero) {
                    text.append(DIGITS[0]);
                    zero = false;
                }
                text.append(DIGITS[digit]).append(UNITS[unitIndex]);
            }
        }
        return text.toString();
    }
}

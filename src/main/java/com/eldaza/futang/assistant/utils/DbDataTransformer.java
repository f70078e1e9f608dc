/*
 * Turns raw record fields into display strings. Text fields get a fixed label prefix, with a
 * placeholder when empty, and integer flags and codes map to fixed labels. Values outside the
 * known set give an empty string, or the unknown label for gender. Every method is static and
 * keeps no state.
 */
package com.eldaza.futang.assistant.utils;

import android.text.TextUtils;

public class DbDataTransformer {

    public static String getDiseaseName(String name) {
        String str = "疾病名称:" + "暂无";
        // TextUtils.isEmpty is true for null as well as an empty string, so both give the
        // placeholder instead of a label followed by null.
        if (TextUtils.isEmpty(name)) {
            return str;
        } else {
            return "疾病名称:" + name;
        }
    }

    public static String getDiseaseDescription(String description) {
        String str = "病情描述:" + "暂无";
        if (TextUtils.isEmpty(description)) {
            return str;
        } else {
            return "病情描述:" + description;
        }
    }

    public static String getDiagnosed(int isDiagnosed) {
        // Only 0 and 1 have labels; any other value, such as -1, gives an empty string.
        if (0 == isDiagnosed) {
            return "没有确诊";
        } else if (1 == isDiagnosed) {
            return "已确诊";
        } else
            return "";
    }

    //0，未知；1：男；2：女。
    public static String getGender(int sex) {
        // 0 and any value other than 1 or 2 fall through to the unknown label.
        if (1 == sex) {
            return "男";
        } else if (2 == sex) {
            return "女";
        } else {
            return "未知";
        }
    }

    public static String getOrderStage(int stage) {
        // 1 maps to a first visit and 2 to a return visit; every other value gives an empty
        // string.
        if (1 == stage) {
            return "初诊";
        } else if (2 == stage) {
            return "复诊";
        } else {
            return "";
        }
    }

    public static String getOrderStatus(int status) {
        String result;
        // Switches on the Constants.OrderStatus codes so both stay in step. Code 0, codes 9 and
        // 11, and unknown codes all return an empty string.
        switch (status) {
            case Constants.OrderStatus.STATUS_ALL:
                result = "";
                break;
            case Constants.OrderStatus.STATUS_COMMITTED:
                result = "提交";
                break;
            case Constants.OrderStatus.STATUS_WAIT_PAY:
                result = "待支付";
                break;
            case Constants.OrderStatus.STATUS_USER_CANCELED:
                result = "用户取消";
                break;
            case Constants.OrderStatus.STATUS_PAY_TIME_OUT:
                result = "支付超时取消";
                break;
            case Constants.OrderStatus.STATUS_WAIT_DOCTOR:
                result = "等待接诊";
                break;
            case Constants.OrderStatus.STATUS_ANSWERING:
                result = "问诊中";
                break;
            case Constants.OrderStatus.STATUS_REFUSED:
                result = "医生拒绝";
                break;
            case Constants.OrderStatus.STATUS_FINISHED:
                result = "问诊结束";
                break;
            case Constants.OrderStatus.STATUS_QUIT:
                result = "退诊";
                break;
            default:
                result = "";
                break;
        }
        return result;
    }

    public static String getVisitedHospital(int visited) {
        // Checks 1 before 0; any other value gives an empty string.
        if (1 == visited) {
            return "去过医院";
        } else if (0 == visited) {
            return "没去过医院";
        } else
            return "";
    }

}

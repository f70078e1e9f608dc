/*
 * Plain public fields for an update-check reply: a status code and message, plus the new version,
 * its notes, a download link, the kind of update and whether to update through an app market.
 */
package com.eldaza.futang.common.retrofit.bean;

/**
 * 版本更新检查结果
 */
public class CheckAndroidUpdateBean {
    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {
        /**
         * 1 可选更新，2 强制更新，其它 无更新
         */
        public int result;
        public String versionName;
        public int versionCode;
        public String updateLog;
        public String downUrl;
        /**
         * true 时去应用市场更新，否则下载安装包
         */
        public Boolean marketSupport;
    }
}

/*
 * Stand-in for XUpdate (com.github.xuexiangjys:XUpdate is served only by JitPack). Written from the
 * app's calls: the check runs through the app's own IUpdateChecker, IUpdateHttpService,
 * IUpdateParser and IUpdatePrompter.
 */
package com.xuexiang.xupdate.entity;

public class UpdateError {
    public static final int CHECK_NET_REQUEST = 2000;
    public static final int CHECK_NO_NEW_VERSION = 2004;
    public static final int CHECK_PARSE = 2006;
    public static final int DOWNLOAD_FAILED = 4000;

    private final int code;
    private final String detailMsg;

    public UpdateError(int code, String detailMsg) {
        this.code = code;
        this.detailMsg = detailMsg;
    }

    public int getCode() {
        return code;
    }

    public String getDetailMsg() {
        return detailMsg;
    }
}

/*
 * Five string fields (qiniuId, qiniuKey, qiniuToken, qiniuZone and resdomain) for one list entry.
 */
package com.eldaza.futang.assistant.feature.followup.bean;

public class QiniuListBean {

    public String qiniuId;
    public String qiniuKey;
    public String qiniuToken;
    public String qiniuZone;
    public String resdomain;

}

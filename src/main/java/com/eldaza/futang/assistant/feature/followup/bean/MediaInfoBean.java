/*
 * Holds picId, picUrl and an int duration for one entry.
 */
package com.eldaza.futang.assistant.feature.followup.bean;

public class MediaInfoBean {
    public int picId;
    public String picUrl;
    public int duration;
}

package com.eldaza.futang.assistant.feature.followup.bean;

import java.util.List;

/**
 * One reply on a task item, listed in TaskItemListDTO.feedbackReplyList.
 */
public class FeedbackReplyBean {

    /**
     * id : 17938
     * createId : 56360370
     * createType : 3
     * createTime : 2023-10-24 21:04:38
     * planId : 12391
     * taskId : 70841
     * taskItemId : 62891
     * channel : 23
     * frequency : 1
     * text : fds
     * type : 4
     * audiosResp : []
     * imgsResp : []
     * videosResp : []
     * createDesc : 反馈内容：fds
     */

    public int id;
    public int createId;
    public int createType;
    public String createTime;
    public int planId;
    public int taskId;
    public int taskItemId;
    /**
     * The sample shows a number here. Gson reads a JSON number into this String field.
     */
    public String channel;
    public int frequency;
    public String text;
    public int type;
    public String createDesc;
    /**
     * The sample shows these as empty arrays, not absent.
     */
    public List<MediaInfoBean> audiosResp;
    public List<MediaInfoBean> imgsResp;
    public List<MediaInfoBean> videosResp;
}

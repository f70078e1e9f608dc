/*
 * Groups a list of DiseasesBean under one tag, identified by tagId and labelled by tagName with an
 * icon URL.
 */
package com.eldaza.futang.assistant.feature.followup.bean;

import java.util.List;

public class InqDiseaseHotBean {

    /**
     * tagId : 1
     * tagName : 热门疾病
     * tagIconUrl :
     * diseases : [{"diseaseId":1,"diseaseName":"高血压","tagId":1,"tagIconUrl":""},{"diseaseId":2,"diseaseName":"冠心病","tagId":1,"tagIconUrl":""}]
     */

    public int tagId;
    public String tagName;
    public String tagIconUrl;
    public List<DiseasesBean> diseases;


}

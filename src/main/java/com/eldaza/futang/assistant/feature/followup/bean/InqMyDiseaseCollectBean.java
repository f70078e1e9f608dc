/*
 * Pairs an id and content with a selection flag and two lists of InqCollectKeyValueBean.
 */
package com.eldaza.futang.assistant.feature.followup.bean;

import java.util.List;

public class InqMyDiseaseCollectBean {

    /**
     * id : 1
     * content : 主诉
     */

    public int id;
    public String content;
    public boolean isSelected;

    public List<InqCollectKeyValueBean> mCollectKeyValueBean;


    public List<InqCollectKeyValueBean> mDiseaseValueBean;


    /**
     * Sets only id and content; both lists stay null and isSelected stays false until assigned.
     */
    public InqMyDiseaseCollectBean(int id, String content) {
        this.id = id;
        this.content = content;
    }

}

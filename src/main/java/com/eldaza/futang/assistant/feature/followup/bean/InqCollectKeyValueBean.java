/*
 * Pairs an int id with content text and a selection flag.
 */
package com.eldaza.futang.assistant.feature.followup.bean;

public class InqCollectKeyValueBean {

    /**
     * id : 1
     * content : 主诉
     */

    public int id;
    public String content;
    public boolean isSelected;

    /**
     * Leaves isSelected false; the three-argument constructor sets it explicitly.
     */
    public InqCollectKeyValueBean(int id, String content) {
        this.id = id;
        this.content = content;
    }

    public InqCollectKeyValueBean(int id, String content, boolean isSelected) {
        this.id = id;
        this.content = content;
        this.isSelected = isSelected;
    }

}

/*
 * Pairs an id and content. Its selection flag and child list of InqCollectKeyValueBean are private
 * and reached only through accessors.
 */
package com.eldaza.futang.assistant.feature.followup.bean;

import java.util.List;

public class InqStandardScreenBean {

    /**
     * id : 1
     * content : 主诉
     */

    public int id;
    public String content;
    private boolean isSelected;
    /**
     * Null until setCollectChildBeans is called. The getter returns the stored list itself, so
     * changes made through it show here.
     */
    private List<InqCollectKeyValueBean> collectChildBeans;

    public List<InqCollectKeyValueBean> getCollectChildBeans() {
        return collectChildBeans;
    }

    public void setCollectChildBeans(List<InqCollectKeyValueBean> collectChildBeans) {
        this.collectChildBeans = collectChildBeans;
    }

    /**
     * Leaves isSelected false and collectChildBeans null.
     */
    public InqStandardScreenBean(int id, String content) {
        this.id = id;
        this.content = content;
    }

    public InqStandardScreenBean(int id, String content, boolean isSelected) {
        this.id = id;
        this.content = content;
        this.isSelected = isSelected;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}

/*
 * Flat dept record linked upward by parentId, with a mutable isSelect flag.
 */
package com.eldaza.futang.assistant.feature.followup.bean;

public class InqChildrenBean {

    public int deptId;
    public String deptName;
    public int parentId;
    public String deptImageUrl;
    public boolean isSelect;

}

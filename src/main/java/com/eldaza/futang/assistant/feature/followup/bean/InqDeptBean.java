/*
 * Dept record like InqChildrenBean, but with a children list of InqChildrenBean and a diseases
 * list.
 */
package com.eldaza.futang.assistant.feature.followup.bean;

import java.util.List;

public class InqDeptBean {

    public boolean isSelect;
    public int deptId;
    public String deptName;
    public int parentId;
    public String deptImageUrl;
    public List<InqChildrenBean> children;
    public List<DiseasesBean> diseases;

}

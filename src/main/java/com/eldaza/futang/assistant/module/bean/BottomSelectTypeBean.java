/*
 * Mutable holder for one selectable option: the String-type constructor leaves id at 0, the int-id
 * constructor leaves type null, and isSelect starts false.
 */
package com.eldaza.futang.assistant.module.bean;

public class BottomSelectTypeBean {
    public String type;

    public int id; //id操作

    public String value; //主要数据

    public boolean isSelect;  //是否选择

    public BottomSelectTypeBean(String type, String value) {
        this.type = type;
        this.value = value;
    }

    public BottomSelectTypeBean(int id, String value) {
        this.id = id;
        this.value = value;
    }
}

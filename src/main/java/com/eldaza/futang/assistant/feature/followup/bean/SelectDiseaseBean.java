/*
 * Pairs an id and name; the constructor leaves isSelect false for the caller to toggle.
 */
package com.eldaza.futang.assistant.feature.followup.bean;

public class SelectDiseaseBean {

    public int id;
    public String name;
    public boolean isSelect;

    public SelectDiseaseBean(int id, String name) {
        this.id = id;
        this.name = name;
    }
}

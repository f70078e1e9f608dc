/*
 * Plain data holder for one item of the list returned by adeptList. It carries a select flag and a
 * toString that prints every field.
 */
package com.eldaza.futang.assistant.feature.report.bean;

public class AdeptBean {
    public int id;
    public String name;
    public int status;
    public int diseaseId;
    public boolean select;

    @Override
    public String toString() {
        return "AdeptBean{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", status=" + status +
                ", diseaseId=" + diseaseId +
                ", select=" + select +
                '}';
    }
}

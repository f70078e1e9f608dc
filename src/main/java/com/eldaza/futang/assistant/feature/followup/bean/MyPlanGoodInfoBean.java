package com.eldaza.futang.assistant.feature.followup.bean;

/**
 * Drug or health product chosen for a plan, mapped from the product and drug query results.
 */
public class MyPlanGoodInfoBean {

    public int id;
    public String name;
    public String price;
    public String spec;
    public String icon;
    public boolean isSelect;

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}

/*
 * Holds a two-level product category tree. The top category has an id, a name, categoryPatient and
 * a list of MyGoodsThreeCategorysDTO sub-categories, and each sub-category carries its own
 * MyPlanGoodInfoBean goods list. Fields are public and also have setters, so callers can write
 * them either way.
 */
package com.eldaza.futang.assistant.feature.followup.adapter;

import com.eldaza.futang.assistant.feature.followup.bean.MyPlanGoodInfoBean;

import java.util.List;

public class MyPlanSelectProductBean {

    public int cateId;
    public String cateName;
    public int categoryPatient;
    public List<MyGoodsThreeCategorysDTO> goodsThreeCategorys;

    /**
     * The only field with an initial value; it stays false until setSelect or a direct write,
     * while the other fields keep Java defaults of 0 or null.
     */
    public boolean isSelect = false;


    public void setCateId(int cateId) {
        this.cateId = cateId;
    }

    public void setCateName(String cateName) {
        this.cateName = cateName;
    }

    public void setCategoryPatient(int categoryPatient) {
        this.categoryPatient = categoryPatient;
    }

    public void setGoodsThreeCategorys(List<MyGoodsThreeCategorysDTO> goodsThreeCategorys) {
        this.goodsThreeCategorys = goodsThreeCategorys;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * Static nested, so instances need no outer bean; goodLists stays null until it is assigned.
     */
    public static class MyGoodsThreeCategorysDTO {

        public int cateId;
        public String cateName;
        public int categoryPatient;
        public List<MyPlanGoodInfoBean> goodLists;


        public void setCateId(int cateId) {
            this.cateId = cateId;
        }

        public void setCateName(String cateName) {
            this.cateName = cateName;
        }

        public void setCategoryPatient(int categoryPatient) {
            this.categoryPatient = categoryPatient;
        }

        public void setGoodLists(List<MyPlanGoodInfoBean> goodLists) {
            this.goodLists = goodLists;
        }
    }
}

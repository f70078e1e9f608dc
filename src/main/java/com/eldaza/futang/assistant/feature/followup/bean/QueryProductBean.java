/*
 * A category holding a list of subcategories, each with a list of QueryProductGoodInfoBean.
 * Selection state lives only on the top category and on each goods entry, not on subcategories.
 */
package com.eldaza.futang.assistant.feature.followup.bean;

import java.util.List;

public class QueryProductBean {

    public int cateId;
    public String cateName;
    public int categoryPatient;
    public List<GoodsThreeCategorysDTO> goodsThreeCategorys;
    public boolean isSelect = false;

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public static class GoodsThreeCategorysDTO {

        public int cateId;

        public String cateName;
        public int categoryPatient;
        public List<QueryProductGoodInfoBean> nourishments;

        public void setNourishments(List<QueryProductGoodInfoBean> nourishments) {
            this.nourishments = nourishments;
        }

    }
}

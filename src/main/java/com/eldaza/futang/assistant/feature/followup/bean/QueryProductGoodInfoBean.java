/*
 * Goods entry with icon, id, name, price and spec, plus an isSelect flag that starts false and is
 * changed through setSelect.
 */
package com.eldaza.futang.assistant.feature.followup.bean;

public class QueryProductGoodInfoBean {

    public String goodsIcon;
    public int goodsId;
    public String goodsName;
    public String goodsPrice;
    public String goodsSpec;

    public boolean isSelect=false;

    public void setSelect(boolean select) {
        isSelect = select;
    }
}

/*
 * Goods record with an int id, and name, spec and price all kept as strings.
 */
package com.eldaza.futang.assistant.feature.followup.bean;

public class QueryDrugGoodInfoBean {

    public int goods_id;
    public String goods_name;
    public String goods_spec;
    public String shop_price;

}

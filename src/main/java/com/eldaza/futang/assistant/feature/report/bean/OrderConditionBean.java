/*
 * Holds the options returned by orderCondition as three lists of StatusBean: order status, time
 * sorting and complaint status. Each list is read and replaced through plain getters and setters
 * that return or store the same reference, with no null handling.
 */
package com.eldaza.futang.assistant.feature.report.bean;

import java.util.List;

/**
 * 全部和排序条件信息
 */
public class OrderConditionBean {

    /**
     * 订单状态
     */
    private List<StatusBean> orderStatus;

    /**
     * 时间排序
     */
    private List<StatusBean> times;

    /**
     * 投诉状态
     */
    private List<StatusBean> complainStatus;

    public List<StatusBean> getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(List<StatusBean> orderStatus) {
        this.orderStatus = orderStatus;
    }

    public List<StatusBean> getComplainStatus() {
        return complainStatus;
    }

    public void setComplainStatus(List<StatusBean> complainStatus) {
        this.complainStatus = complainStatus;
    }

    public List<StatusBean> getTimes() {
        return times;
    }

    public void setTimes(List<StatusBean> times) {
        this.times = times;
    }

    /**
     * One option in any of the three lists, pairing an int id with the label text shown for it.
     */
    public static class StatusBean {

        private int id;
        private String label;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }
    }
}

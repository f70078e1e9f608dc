/*
 * Six independent int counters; nothing here ties totalCnt to the other five.
 */
package com.eldaza.futang.assistant.feature.followup.bean;

public class PlanGiveRecordInfoBean {

    /**
     * todoCnt : 1
     * doingCnt : 2
     * finishCnt : 3
     * totalCnt : 4
     * closedCnt : 5
     * noReceiveCnt : 6
     */

    public int todoCnt;
    public int doingCnt;
    public int finishCnt;
    public int totalCnt;
    public int closedCnt;
    public int noReceiveCnt;

}

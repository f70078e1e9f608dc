/*
 * Holds two patient counts and a list of groups, each group carrying its own count, its members
 * and two independent boolean flags.
 */
package com.eldaza.futang.assistant.feature.followup.bean;

import java.util.List;

public class PatientGroupMemberBean {
    public int patNum;
    public int historyPatNum;
    public List<GroupListBean> groupList;

    public static class GroupListBean {

        /**
         * id : 8
         * name : 全部历史患者
         * groupNum : 88
         */

        public int id;
        public String name;
        public int groupNum;
        public boolean isSelect;
        public List<GroupPatientInfoBean> groupMembers;
        public boolean isOnClickSelect;
    }
}

package com.eldaza.futang.assistant.feature.patient.bean;

import java.util.List;

/**
 * Basic patient information with grouped health entries.
 */
public class PatInfoBean {
    private String mcid;
    private String miid;
    private String birthdate;
    private String address;
    private String parentName;
    private String parentPhone;
    private List<HealthInfoBean> healthInfo;

    public String getMcid() {
        return mcid;
    }

    public String getMiid() {
        return miid;
    }

    public String getBirthdate() {
        return birthdate;
    }

    public String getAddress() {
        return address;
    }

    public String getParentName() {
        return parentName;
    }

    public String getParentPhone() {
        return parentPhone;
    }

    public List<HealthInfoBean> getHealthInfo() {
        return healthInfo;
    }

    public static class HealthInfoBean {
        private int groupId;
        private String groupName;
        private String content;
        private List<TagsBean> tags;

        public int getGroupId() {
            return groupId;
        }

        public String getGroupName() {
            return groupName;
        }

        public String getContent() {
            return content;
        }

        public List<TagsBean> getTags() {
            return tags;
        }

        public static class TagsBean {
            private String label;
            private int selected;

            public String getLabel() {
                return label;
            }

            public int getSelected() {
                return selected;
            }
        }
    }
}

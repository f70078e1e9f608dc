package com.eldaza.futang.assistant.feature.patient.bean;

import java.util.List;

/**
 * Disease and custom tags of the doctor, each with selected 1 when set on the patient.
 */
public class PatDoctorLabelBean {
    private List<DiseaseTagsBean> diseaseTags;
    private List<CustomTagsBean> customTags;

    public List<DiseaseTagsBean> getDiseaseTags() {
        return diseaseTags;
    }

    public List<CustomTagsBean> getCustomTags() {
        return customTags;
    }

    public static class DiseaseTagsBean {
        private int id;
        private String name;
        private int selected;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getSelected() {
            return selected;
        }
    }

    public static class CustomTagsBean extends DiseaseTagsBean {
    }
}

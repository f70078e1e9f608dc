package com.eldaza.futang.assistant.feature.group.bean;

import com.eldaza.futang.assistant.feature.patient.bean.PatDoctorLabelBean;

/**
 * One group of the doctor, with selected 1 when the patient is in it: the shape of a doctor's tag.
 */
public class PatDoctorGroupBean extends PatDoctorLabelBean.DiseaseTagsBean {
}

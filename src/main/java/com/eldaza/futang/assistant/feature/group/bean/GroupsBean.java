package com.eldaza.futang.assistant.feature.group.bean;

import com.eldaza.futang.assistant.feature.patient.bean.CustomLabelBean;

/**
 * One group of the doctor, as listed by id and name: the shape of a custom tag.
 */
public class GroupsBean extends CustomLabelBean {
}

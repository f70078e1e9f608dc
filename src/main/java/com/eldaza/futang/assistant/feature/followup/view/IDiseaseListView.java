/*
 * Callback through which a screen receives the SelectDiseaseBean items to display.
 */
package com.eldaza.futang.assistant.feature.followup.view;

import com.eldaza.futang.assistant.feature.followup.bean.SelectDiseaseBean;
import com.eldaza.futang.common.base.IBaseView;

import java.util.List;

public interface IDiseaseListView extends IBaseView {

    void setDataList(List<SelectDiseaseBean> beanList);

}

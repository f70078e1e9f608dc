/*
 * Paged PatientListInfoBean list contract (data, stop refresh, no-more-data flag) that also lets
 * the screen show and hide a loading indicator.
 */
package com.eldaza.futang.assistant.feature.followup.view;

import com.eldaza.futang.assistant.feature.followup.bean.PatientListInfoBean;
import com.eldaza.futang.common.base.IBaseView;

import java.util.List;

public interface IPlanDistributionRecordView extends IBaseView {

    void setDataList(List<PatientListInfoBean> list);

    void setOnStopRefresh();

    void setNoMoreData(boolean isNoMoreData);

    void onStartLoading();

    void onStopLoading();

}

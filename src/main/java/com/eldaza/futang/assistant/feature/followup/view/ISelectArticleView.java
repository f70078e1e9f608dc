/*
 * Paged list contract for HealthAeticleBean items: the screen receives data, stops refreshing, and
 * is told whether more pages exist.
 */
package com.eldaza.futang.assistant.feature.followup.view;

import com.eldaza.futang.assistant.feature.followup.bean.HealthAeticleBean;
import com.eldaza.futang.common.base.IBaseView;

import java.util.List;

public interface ISelectArticleView extends IBaseView {
    void setDataList(List<HealthAeticleBean> list);
    void setOnStopRefresh();
    void setNoMoreData(boolean isNoMoreData);

}

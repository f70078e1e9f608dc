/*
 * Lets a presenter hand a screen health article beans, end its refresh, and mark whether more
 * pages remain.
 */
package com.eldaza.futang.assistant.feature.group.view;

import com.eldaza.futang.assistant.feature.followup.bean.HealthAeticleBean;
import com.eldaza.futang.common.base.IBaseView;

import java.util.List;

public interface IArticleMessageView extends IBaseView {
    void setData(List<HealthAeticleBean> list);
    void setOnStopRefresh();
    void setNoMoreData(boolean isNoMoreData);
}

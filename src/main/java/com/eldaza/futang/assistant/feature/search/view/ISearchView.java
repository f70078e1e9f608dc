/*
 * View contract for patient search: it receives result rows, stops refreshing and toggles the
 * no-more-data state.
 */
package com.eldaza.futang.assistant.feature.search.view;

import com.eldaza.futang.assistant.feature.search.bean.CollectPatientBean;
import com.eldaza.futang.common.base.IBaseView;

import java.util.List;

public interface ISearchView extends IBaseView {
    void setSearchData(List<CollectPatientBean> data);
    void setOnStopRefresh();
    void setNoMoreData(boolean noMoreData);
}

/*
 * Callbacks for a screen that receives two separate lists, MyPlanSelectProductBean items and
 * MyPlanGoodInfoBean items, and shows and hides loading around them.
 */
package com.eldaza.futang.assistant.feature.followup.view;

import com.eldaza.futang.assistant.feature.followup.adapter.MyPlanSelectProductBean;
import com.eldaza.futang.assistant.feature.followup.bean.MyPlanGoodInfoBean;
import com.eldaza.futang.common.base.IBaseView;

import java.util.List;

public interface IProductListView extends IBaseView {

    void setDataList(List<MyPlanSelectProductBean> beanList);

    void onStartLoading();

    void onStopLoading();

    void setDrugsDataList(List<MyPlanGoodInfoBean> dataList);
}

package com.eldaza.futang.common.base;

import android.app.Activity;

/**
 * @Title: IBaseView
 * @ProjectName futang
 * @Description: 基础界面接口
 */
public interface IBaseView {
    /**
     * Gives presenters an Activity without depending on the concrete view class.
     */
    Activity getActivity();
}

/*
 * Contract for a screen that only shows and hides loading.
 */
package com.eldaza.futang.assistant.feature.followup.view;

import com.eldaza.futang.common.base.IBaseView;

public interface IDoctorReplyPatView extends IBaseView {
    void onStartLoading();

    void onStopLoading();

}

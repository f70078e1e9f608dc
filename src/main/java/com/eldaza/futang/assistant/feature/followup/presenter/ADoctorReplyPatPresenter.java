/*
 * Declares the single reply operation, which takes plan, task and task-item ids, reply text, an
 * audios string and a reply id.
 */
package com.eldaza.futang.assistant.feature.followup.presenter;

import com.eldaza.futang.assistant.feature.followup.view.IDoctorReplyPatView;
import com.eldaza.futang.common.base.ABasePresenter;

public abstract class ADoctorReplyPatPresenter extends ABasePresenter<IDoctorReplyPatView> {

    public abstract void feedbackReply(int planId, int taskId, int taskItemId, String text, String audios, int replayId);
}

/*
 * Binds each follow-up task item row in a RecyclerView, showing the one of four sections that
 * matches the item's taskType and editing the item's taskContent JSON in place. convert parses
 * taskContent into a bean for that type, fills the views, then attaches listeners that turn the
 * bean back into JSON and store it on the item after each edit, deletion or upload result. Care
 * rows also handle audio: hold-to-talk recording through MyAudioRecordManager, upload of local
 * files through UploadFileHelper, playback through AudioPlayManager, and deletion that posts a
 * ViewRefreshEvent. Row views are recycled, so each EditText's earlier watcher is found through a
 * view tag and removed before new text is set, and a new one is added afterwards; nested recyclers
 * are also cleared before they are rebuilt.
 */
package com.eldaza.futang.assistant.feature.followup.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.eldaza.futang.assistant.R;
import com.eldaza.futang.assistant.base.BaseActivity;
import com.eldaza.futang.assistant.feature.followup.bean.DefaultFollowUpTaskInfoBean;
import com.eldaza.futang.assistant.feature.followup.bean.EditTaskTypeCareBean;
import com.eldaza.futang.assistant.feature.followup.bean.EditTaskTypeMedicationReminderBean;
import com.eldaza.futang.assistant.feature.followup.bean.EditTaskTypeVisitBean;
import com.eldaza.futang.assistant.feature.followup.bean.HealthAeticleBean;
import com.eldaza.futang.assistant.feature.followup.event.ViewRefreshEvent;
import com.eldaza.futang.assistant.module.audio.AudioPlayManager;
import com.eldaza.futang.assistant.module.audio.IAudioPlayListener;
import com.eldaza.futang.assistant.module.audio.MyAudioRecordManager;
import com.eldaza.futang.assistant.utils.ActivityJumpUtils;
import com.eldaza.futang.assistant.utils.TimeFormatUtil;
import com.eldaza.futang.assistant.utils.UploadFileHelper;
import com.eldaza.futang.assistant.utils.dialog.AssistantDialogUtils;
import com.eldaza.futang.assistant.utils.dialog.BchMaterialDialog;
import com.eldaza.futang.assistant.weight.ToggleButton;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 创建随访任务 明细项目列表适配器
 */
public class CreateTaskProjectAdapter extends BaseQuickAdapter<DefaultFollowUpTaskInfoBean.TaskListDTO.TaskItemListDTO, BaseViewHolder> {
    /**
     * Used for dialogs, the audio managers, layout managers and page jumps; the upload calls cast
     * it to BaseActivity, so it must be a BaseActivity instance when a care row holds a local
     * audio path.
     */
    private Context mContext;
    /**
     * Passed unchanged to the recording manager on each press of hold-to-talk, together with the
     * pressed row's adapter position.
     */
    private int taskId;

    /**
     * The given list becomes the adapter's data, and every row is inflated from
     * view_follow_task_project_item; each item's taskContent is rewritten in place as the user
     * edits.
     */
    public CreateTaskProjectAdapter(Context mContext, List<DefaultFollowUpTaskInfoBean.TaskListDTO.TaskItemListDTO> mTaskSubs, int taskId) {
        super(R.layout.view_follow_task_project_item, mTaskSubs);

        this.mContext = mContext;
        this.taskId = taskId;
    }

    /**
     * Called for every row bind, including rebinds of recycled views, so each branch sets every
     * shared view's visibility, text and listener again rather than relying on the view's previous
     * state.
     */
    @Override
    protected void convert(BaseViewHolder helper, DefaultFollowUpTaskInfoBean.TaskListDTO.TaskItemListDTO item) {
        // The outer catch prints and swallows any exception thrown while binding, such as a Gson
        // failure on content that contains "{" but does not parse, leaving the row only partly
        // bound.
        try {
            //任务类型（1-关怀，2-文章推送，3-复诊，4-复药提醒）
            if (1 == item.taskType) {/**关怀 start*/

                // setGone with false shows a section and with true hides it, so exactly one of the
                // four sections stays visible for taskType 1 to 4.
                helper.setGone(R.id.lin_task_type_care, false);
                helper.setGone(R.id.lin_task_type_article, true);
                helper.setGone(R.id.lin_task_type_visit, true);
                helper.setGone(R.id.lin_task_type_medication_reminder, true);

                //按住说话
                LinearLayout lin_hold_to_talk = helper.getView(R.id.lin_hold_to_talk);
                //有音频
                LinearLayout lin_have_audio = helper.getView(R.id.lin_have_audio);
                //播放音频
                LinearLayout lin_start_audio_play = helper.getView(R.id.lin_start_audio_play);
                //上传音频进度
                ProgressBar audio_ProgressBar = helper.getView(R.id.audio_ProgressBar);
                //刷新按钮
                ImageView audio_refresh = helper.getView(R.id.audio_refresh);
                //上传失败layout
                LinearLayout lin_upload_error = helper.getView(R.id.lin_upload_error);
                //音频播放图片
                ImageView image_Playing = helper.getView(R.id.image_Playing);
                //删除音频
                ImageView audio_image_delete = helper.getView(R.id.audio_image_delete);

                //ToggleButton
                ToggleButton ToggleButton = helper.getView(R.id.ToggleButton_type_care);
                //编辑内容
                EditText editText = helper.getView(R.id.edit_task_type_care);
                // The old watcher must come off before setText below; otherwise setting this
                // item's text would fire a watcher still bound to the item this view showed
                // before, and that watcher would overwrite the other item's taskContent.
                removeOldTextWatcher(editText);

                //最终使用对象
                EditTaskTypeCareBean editTaskTypeCareBean;

                // The "{" check treats only object-shaped content as a saved bean; empty content,
                // or any text without a brace, falls to the else branch and starts from a fresh
                // bean.
                if (!TextUtils.isEmpty(item.taskContent) && item.taskContent.contains("{")) {
                    editTaskTypeCareBean = GsonUtils.fromJson(item.taskContent, new TypeToken<EditTaskTypeCareBean>() {
                    }.getType());

                    // Text is set while no watcher is attached, so this bind-time fill does not
                    // serialize the bean back into taskContent.
                    editText.setText(editTaskTypeCareBean.getSummary());
                    helper.setText(R.id.tv_task_type_care_ed_length, "" + editText.getText().toString().length());
                    // The stored duration is scaled by 1000 before formatting, so a stored 15 is
                    // passed as 15000.
                    helper.setText(R.id.tv_audio_duration, TimeFormatUtil.formatDateTimeLeft(editTaskTypeCareBean.getDuration() * 1000, TimeFormatUtil.TimeLeft.ALL));

                    //有音频文件 播放图标可以点击
                    if (!TextUtils.isEmpty(editTaskTypeCareBean.getAudio_url())) {
                        // With an audio url present, the hold-to-talk button is swapped for the
                        // audio player block; the two are always shown one at a time.
                        lin_hold_to_talk.setVisibility(View.GONE);
                        lin_have_audio.setVisibility(View.VISIBLE);

                        //本地音频 需要上传
                        if (!editTaskTypeCareBean.getAudio_url().contains("http")) {
                            // Any url without "http" is taken as a local file path; it is wrapped
                            // in a one-element list because the upload helper takes a list of
                            // paths, and the same list is reused by the retry button.
                            List<String> filePaths = new ArrayList<>();
                            filePaths.add(editTaskTypeCareBean.getAudio_url());
                            // Because this runs inside convert, every bind of a row whose stored
                            // url is still local starts an upload; once a success writes the
                            // returned url into taskContent, later binds go to the else branch if
                            // that url contains "http".
                            UploadFileHelper.getInstance().loadGetQiNiuToken(((BaseActivity) mContext), filePaths, 1, new UploadFileHelper.UploadListener() {
                                @Override
                                public void onUploadSuccess(String url, String progress) {
                                    //成功啦
                                    audio_ProgressBar.setVisibility(View.GONE);
                                    audio_refresh.setVisibility(View.GONE);
                                    lin_upload_error.setVisibility(View.GONE);
                                    audio_image_delete.setVisibility(View.VISIBLE);

                                    // The uploaded url replaces the local path on the bean and the
                                    // bean is written back into taskContent, so the item now holds
                                    // upload status 1 together with the remote url.
                                    editTaskTypeCareBean.setAudio_url(url);
                                    // Upload status values used here: 1 after a successful upload
                                    // or a remote url, 2 after a failed upload, 0 after the audio
                                    // is deleted.
                                    editTaskTypeCareBean.setUploadStatus(1);
                                    try {
                                        item.setTaskContent(GsonUtils.toJson(editTaskTypeCareBean));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onUploadFail(Error error) {
                                    // On failure the local path stays in the bean, so a later
                                    // rebind or the retry button uploads the same file again; only
                                    // the status is changed to 2 and saved.
                                    audio_ProgressBar.setVisibility(View.GONE);

                                    //显示刷新进度按钮
                                    audio_image_delete.setVisibility(View.VISIBLE);
                                    audio_refresh.setVisibility(View.VISIBLE);
                                    lin_upload_error.setVisibility(View.VISIBLE);
                                    // Saving status 2 marks the item's audio as not uploaded.
                                    editTaskTypeCareBean.setUploadStatus(2);
                                    try {
                                        item.setTaskContent(GsonUtils.toJson(editTaskTypeCareBean));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void progress(String path, double percent) {
                                    // Progress hides delete and retry while the upload is running,
                                    // so the user cannot delete or retry in the middle of it;
                                    // percent is not shown.
                                    audio_ProgressBar.setVisibility(View.VISIBLE);
                                    audio_image_delete.setVisibility(View.GONE);
                                    audio_refresh.setVisibility(View.GONE);

                                    lin_upload_error.setVisibility(View.GONE);
                                }
                            });

                            //刷新点击
                            audio_refresh.setOnClickListener(new View.OnClickListener() {
                                // Retry repeats the first upload with the same path list and the
                                // same view and bean updates for success, failure and progress.
                                @Override
                                public void onClick(View v) {
                                    //重新上传文件
                                    UploadFileHelper.getInstance().loadGetQiNiuToken(((BaseActivity) mContext), filePaths, 1, new UploadFileHelper.UploadListener() {
                                        @Override
                                        public void onUploadSuccess(String url, String progress) {
                                            //成功啦
                                            audio_ProgressBar.setVisibility(View.GONE);
                                            audio_refresh.setVisibility(View.GONE);
                                            lin_upload_error.setVisibility(View.GONE);
                                            audio_image_delete.setVisibility(View.VISIBLE);

                                            editTaskTypeCareBean.setAudio_url(url);
                                            editTaskTypeCareBean.setUploadStatus(1);
                                            try {
                                                item.setTaskContent(GsonUtils.toJson(editTaskTypeCareBean));
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }

                                        @Override
                                        public void onUploadFail(Error error) {
                                            audio_ProgressBar.setVisibility(View.GONE);

                                            //显示刷新进度按钮
                                            audio_image_delete.setVisibility(View.VISIBLE);
                                            audio_refresh.setVisibility(View.VISIBLE);
                                            lin_upload_error.setVisibility(View.VISIBLE);
                                            editTaskTypeCareBean.setUploadStatus(2);
                                            try {
                                                item.setTaskContent(GsonUtils.toJson(editTaskTypeCareBean));
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }

                                        @Override
                                        public void progress(String path, double percent) {
                                            audio_ProgressBar.setVisibility(View.VISIBLE);
                                            audio_image_delete.setVisibility(View.GONE);
                                            audio_refresh.setVisibility(View.GONE);

                                            lin_upload_error.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            });
                        } else {
                            //设置此次状态
                            editTaskTypeCareBean.setUploadStatus(1);

                            // A remote url needs no upload, so only delete is offered; status 1 is
                            // set on the bean but reaches taskContent only when a later edit
                            // serializes the bean.
                            audio_ProgressBar.setVisibility(View.GONE);
                            audio_image_delete.setVisibility(View.VISIBLE);
                            audio_refresh.setVisibility(View.GONE);
                            lin_upload_error.setVisibility(View.GONE);
                        }

                        //音频播放 动画
                        image_Playing.setImageResource(R.drawable.audio_animation_right_list);
                        // The cast holds only if audio_animation_right_list is an animation-list
                        // drawable; the frames run while playback is active.
                        AnimationDrawable animationDrawable = (AnimationDrawable) image_Playing.getDrawable();

                        // editTaskTypeCareBean is assigned in both branches, so it is not
                        // effectively final; this final copy is what the anonymous click listener
                        // can capture.
                        EditTaskTypeCareBean editTaskTypeCareBeanTemp = editTaskTypeCareBean;
                        //音频播放点击监听
                        lin_start_audio_play.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The url is read when the button is clicked rather than at bind
                                // time, so after a successful upload the remote url is played
                                // instead of the local path.
                                AudioPlayManager.getInstance().startPlay(mContext, editTaskTypeCareBeanTemp.getAudio_url(), new IAudioPlayListener() {
                                    @Override
                                    public void onStart(String path) {
                                        animationDrawable.start();
                                    }

                                    @Override
                                    public void onStop(String path) {
                                        animationDrawable.stop();
                                    }

                                    @Override
                                    public void onComplete(String path) {
                                        animationDrawable.stop();
                                    }
                                });

                            }
                        });
                    } else {
                        // A bean with no audio url shows the hold-to-talk button so a recording
                        // can be made.
                        lin_hold_to_talk.setVisibility(View.VISIBLE);
                        lin_have_audio.setVisibility(View.GONE);
                    }
                } else {
                    // A fresh bean is used when taskContent holds no object, and nothing is
                    // written back until the user types, records or toggles.
                    editTaskTypeCareBean = new EditTaskTypeCareBean();
                    editText.setText("");
                    helper.setText(R.id.tv_task_type_care_ed_length, "0");
                    lin_hold_to_talk.setVisibility(View.VISIBLE);
                    lin_have_audio.setVisibility(View.GONE);
                }


                // Feedback status 2 means the toggle is on and 3 means off; the listener writes
                // straight onto the item, not into taskContent.
                ToggleButton.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
                    @Override
                    public void onToggle(boolean on) {
                        if (on) {
                            item.setFeedbackStatus(2);
                        } else {
                            item.setFeedbackStatus(3);
                        }
                    }
                });

                // Only status 2 shows the toggle as on; any other stored value, such as 0 or 3,
                // shows it as off.
                if (item.getFeedbackStatus() == 2) {
                    ToggleButton.setToggleOn();
                } else {
                    ToggleButton.setToggleOff();
                }


                // Final copy of the bean for capture by the delete listener; it is the same object
                // the text watcher below edits.
                EditTaskTypeCareBean finalEditTaskTypeCareBean = editTaskTypeCareBean;
                //删除音频
                audio_image_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Deletion waits for the confirm button; cancelling leaves the audio in
                        // place.
                        AssistantDialogUtils.showOkAndCancelDialog(mContext, "取消", "确定", "确定要删除吗？", new BchMaterialDialog.BchSingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog) {
                                //删除文件 刷新原数据
                                finalEditTaskTypeCareBean.setAudio_url("");
                                // Clearing url, duration and status and then saving makes the next
                                // bind of this item take the no-audio branch and show hold-to-talk
                                // again.
                                finalEditTaskTypeCareBean.setDuration(0);
                                finalEditTaskTypeCareBean.setUploadStatus(0);

                                try {
                                    item.setTaskContent(GsonUtils.toJson(finalEditTaskTypeCareBean));
                                    // The row's views are not changed here; the ViewRefreshEvent
                                    // posted on the default EventBus is left to a subscriber to
                                    // trigger the rebind.
                                    EventBus.getDefault().post(new ViewRefreshEvent());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                });

                //按住录音
                lin_hold_to_talk.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // Without recording permission no recording starts; a press only triggers
                        // the manager's permission request.
                        if (MyAudioRecordManager.getInstance(mContext).getPermissionStatus()) {
                            switch (event.getAction()) {
                                // On press, recording starts and the manager is given this
                                // adapter's taskId and the row's current adapter position, so the
                                // recording can be matched to its task and row later.
                                case MotionEvent.ACTION_DOWN:
                                    //开始录音
                                    MyAudioRecordManager.getInstance(mContext).startRecord();
                                    MyAudioRecordManager.getInstance(mContext).setAudioTaskPosition(taskId);
                                    MyAudioRecordManager.getInstance(mContext).setAudioTaskProjectPosition(helper.getAdapterPosition());
                                    break;
                                // Each move re-checks whether the finger has left the button area
                                // and switches the manager between will-cancel and continue on
                                // every event.
                                case MotionEvent.ACTION_MOVE:
                                    // isCancelled compares raw screen coordinates against the
                                    // button's bounds, allowing 40 pixels of slack above its top
                                    // edge.
                                    if (isCancelled(v, event)) {
                                        //继续 不结束录音 取消发送
                                        MyAudioRecordManager.getInstance(mContext).willCancelRecord();
                                    } else {
                                        //继续录音
                                        MyAudioRecordManager.getInstance(mContext).continueRecord();
                                    }
                                    break;
                                // Release stops the recording whatever the will-cancel state was;
                                // what stop does with a cancel state is up to the manager.
                                case MotionEvent.ACTION_UP:
                                    //停止录音
                                    MyAudioRecordManager.getInstance(mContext).stopRecord();
                                    break;
                            }
                        } else {
                            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                                MyAudioRecordManager.getInstance(mContext).AndPermission();
                            }
                        }
                        // Returning false leaves each touch event free to go on to the view's own
                        // touch handling as well.
                        return false;
                    }
                });

                // Another final copy of the same bean, captured by the text watcher so typed text
                // is merged into the object that also holds the audio fields.
                EditTaskTypeCareBean finalEditTaskTypeCareBean1 = editTaskTypeCareBean;
                //设置editText输入长度变化监听
                addTrackedTextWatcher(editText, new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // The counter shows the trimmed length, so "abc " shows 3 here, while the
                        // bind-time counter above counts untrimmed text and would show 4.
                        helper.setText(R.id.tv_task_type_care_ed_length, "" + s.toString().trim().length());

                        // The trimmed text replaces the summary and the whole bean, audio fields
                        // included, is saved again on each change.
                        finalEditTaskTypeCareBean1.setSummary(s.toString().trim());
                        try {
                            item.setTaskContent(GsonUtils.toJson(finalEditTaskTypeCareBean1));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                /**关怀 end*/
            } else if (3 == item.taskType) {/**复诊 start*/

                // Visit rows use three separate text fields, each with its own counter and bean
                // property, and each has its old watcher removed before being filled.
                helper.setGone(R.id.lin_task_type_care, true);
                helper.setGone(R.id.lin_task_type_article, true);
                helper.setGone(R.id.lin_task_type_visit, false);
                helper.setGone(R.id.lin_task_type_medication_reminder, true);

                //复诊检查
                EditText editText = helper.getView(R.id.edit_task_type_visit_task);
                EditText edit_task_type_visit_explain = helper.getView(R.id.edit_task_type_visit_explain);
                EditText edit_task_type_visit_risk = helper.getView(R.id.edit_task_type_visit_risk);
                // The tag key R.id.edit_task_type_care is shared, but tags are per view, so each
                // of the three EditTexts keeps and removes only its own watcher.
                removeOldTextWatcher(editText);
                removeOldTextWatcher(edit_task_type_visit_explain);
                removeOldTextWatcher(edit_task_type_visit_risk);

                EditTaskTypeVisitBean editTaskTypeVisitBean;
                // Same object check as the care branch: only content containing "{" is parsed into
                // a visit bean.
                if (!TextUtils.isEmpty(item.taskContent) && item.taskContent.contains("{")) {
                    editTaskTypeVisitBean = GsonUtils.fromJson(item.taskContent, new TypeToken<EditTaskTypeVisitBean>() {
                    }.getType());
                    // A stored display label wins; if it is empty the mode is derived from type,
                    // so type 1 shows "医院门诊" and any other value, such as 2, shows "在线问诊".
                    if (!TextUtils.isEmpty(editTaskTypeVisitBean.getTypeCn())) {
                        helper.setText(R.id.tv_task_type_visit_mode, editTaskTypeVisitBean.getTypeCn());
                    } else {
                        // The derived label is only displayed; it is not written back into the
                        // bean.
                        helper.setText(R.id.tv_task_type_visit_mode, editTaskTypeVisitBean.getType() == 1 ? "医院门诊" : "在线问诊");
                    }
                    editText.setText(editTaskTypeVisitBean.getInspect());
                    edit_task_type_visit_explain.setText(editTaskTypeVisitBean.getSummary());
                    edit_task_type_visit_risk.setText(editTaskTypeVisitBean.getRisk());

                    // Bind-time counters count the text exactly as stored, while the watchers
                    // below count trimmed text.
                    helper.setText(R.id.tv_task_type_visit_ed_length, "" + editText.getText().toString().length());
                    helper.setText(R.id.tv_task_type_explain_ed_length, "" + edit_task_type_visit_explain.getText().toString().length());
                    helper.setText(R.id.tv_task_type_risk_ed_length, "" + edit_task_type_visit_risk.getText().toString().length());
                } else {
                    //赋新创建的对象
                    editTaskTypeVisitBean = new EditTaskTypeVisitBean();
                    editText.setText("");
                    edit_task_type_visit_explain.setText("");
                    edit_task_type_visit_risk.setText("");
                    helper.setText(R.id.tv_task_type_visit_ed_length, "0");
                    helper.setText(R.id.tv_task_type_explain_ed_length, "0");
                    helper.setText(R.id.tv_task_type_risk_ed_length, "0");
                }

                // One final bean is shared by all three watchers, so an edit to any field
                // reserializes the current values of all three.
                EditTaskTypeVisitBean finalEditTaskTypeVisitBean = editTaskTypeVisitBean;
                //设置editText输入长度变化监听
                addTrackedTextWatcher(editText, new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Updates only the inspect counter and field; the other two fields keep
                        // their values in the shared bean.
                        helper.setText(R.id.tv_task_type_visit_ed_length, "" + s.toString().trim().length());
                        // Stored trimmed, so typing "ECG " saves "ECG" even though the box still
                        // shows the trailing space.
                        finalEditTaskTypeVisitBean.setInspect(s.toString().trim());

                        try {
                            item.setTaskContent(GsonUtils.toJson(finalEditTaskTypeVisitBean));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

                //设置editText输入长度变化监听
                addTrackedTextWatcher(edit_task_type_visit_explain, new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        helper.setText(R.id.tv_task_type_explain_ed_length, "" + s.toString().trim().length());
                        finalEditTaskTypeVisitBean.setSummary(s.toString().trim());

                        try {
                            item.setTaskContent(GsonUtils.toJson(finalEditTaskTypeVisitBean));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

                //设置editText输入长度变化监听
                addTrackedTextWatcher(edit_task_type_visit_risk, new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        helper.setText(R.id.tv_task_type_risk_ed_length, "" + s.toString().trim().length());
                        finalEditTaskTypeVisitBean.setRisk(s.toString().trim());

                        try {
                            item.setTaskContent(GsonUtils.toJson(finalEditTaskTypeVisitBean));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                /**复诊 end*/

            } else if (2 == item.taskType) {/**文章推送 start*/

                helper.setGone(R.id.lin_task_type_care, true);
                helper.setGone(R.id.lin_task_type_article, false);
                helper.setGone(R.id.lin_task_type_visit, true);
                helper.setGone(R.id.lin_task_type_medication_reminder, true);

                //文章推送 recycler
                RecyclerView recycler = helper.getView(R.id.recycler_task_type_article);
                // Detaching the previous adapter first keeps a recycled view from showing another
                // item's articles if parsing below fails.
                recycler.setAdapter(null);
                // For article items taskContent is a JSON array of articles, not an object, so no
                // "{" check is made. A parse failure is caught here and leaves the section with no
                // adapter.
                if (!TextUtils.isEmpty(item.taskContent)) {
                    try {
                        List<HealthAeticleBean> healthArticleBeans = GsonUtils.fromJson(item.taskContent, new TypeToken<List<HealthAeticleBean>>() {
                        }.getType());

                        // A new layout manager and a new article adapter are built on every bind,
                        // both backed by the freshly parsed list.
                        recycler.setLayoutManager(new LinearLayoutManager(mContext));

                        // The list given here is the same one the delete handler below removes
                        // from and then serializes back into taskContent.
                        MyPlanArticleAdapter myPlanArticleAdapter = new MyPlanArticleAdapter(mContext, healthArticleBeans, 1);
                        recycler.setAdapter(myPlanArticleAdapter);
                        myPlanArticleAdapter.addChildClickViewIds(R.id.image_delete);
                        myPlanArticleAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                            @Override
                            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                if (view.getId() == R.id.image_delete) {
                                    //删除文章
                                    healthArticleBeans.remove(position);
                                    // After removal the adapter is refreshed from the same list
                                    // and the shortened array is saved, so a rebind shows the same
                                    // remaining articles; this delete has no confirm dialog.
                                    myPlanArticleAdapter.replaceData(healthArticleBeans);

                                    // An empty list after the last delete is saved as an empty
                                    // JSON array rather than cleared.
                                    item.setTaskContent(GsonUtils.toJson(healthArticleBeans));
                                }
                            }
                        });
                        myPlanArticleAdapter.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                //跳转文章详情
                                ActivityJumpUtils.openHomeWebActivity(mContext, "文章详情", healthArticleBeans.get(position).publishUrl);
                            }
                        });
                    } catch (Exception e) {
                        // A parse failure or any other exception while building the article list
                        // is printed, and the section is left with no adapter.
                        e.printStackTrace();
                    }
                }
                /**文章推送 end*/

            } else if (4 == item.taskType) {/**复药提醒 start*/

                helper.setGone(R.id.lin_task_type_care, true);
                helper.setGone(R.id.lin_task_type_article, true);
                helper.setGone(R.id.lin_task_type_visit, true);
                helper.setGone(R.id.lin_task_type_medication_reminder, false);

                //复药内容
                EditText editText = helper.getView(R.id.edit_task_type_visit_medication_reminder);
                // Old watcher removed before setText, as in the other branches, so filling this
                // row does not write into a previously bound item.
                removeOldTextWatcher(editText);
                TextView tv_drugs_title = helper.getView(R.id.tv_drugs_title);
                TextView tv_products_title = helper.getView(R.id.tv_products_title);
                RecyclerView recycler_task_type_drugs = helper.getView(R.id.recycler_task_type_drugs);
                RecyclerView recycler_task_type_products = helper.getView(R.id.recycler_task_type_products);
                // Both nested lists are cleared before rebinding, so a recycled view never shows
                // drugs or products from another item when the new bean has none.
                recycler_task_type_drugs.setAdapter(null);
                recycler_task_type_products.setAdapter(null);

                EditTaskTypeMedicationReminderBean editTaskTypeMedicationReminderBean;
                // As elsewhere, only content containing "{" is parsed; otherwise the else branch
                // creates and saves an empty bean.
                if (!TextUtils.isEmpty(item.taskContent) && item.taskContent.contains("{")) {
                    editTaskTypeMedicationReminderBean = GsonUtils.fromJson(item.taskContent, new TypeToken<EditTaskTypeMedicationReminderBean>() {
                    }.getType());

                    editText.setText(editTaskTypeMedicationReminderBean.medicalRemind);
                    helper.setText(R.id.tv_task_type_medication_reminder_ed_length, "" + editText.getText().toString().length());
                    // The drug list and its title appear only when the bean holds at least one
                    // drug; a null or empty list hides the title and leaves the recycler without
                    // an adapter.
                    if (editTaskTypeMedicationReminderBean.drug != null && editTaskTypeMedicationReminderBean.drug.size() > 0) {
                        tv_drugs_title.setVisibility(View.VISIBLE);

                        // The bean's own list is handed to the adapter, so removing from it
                        // changes both what is displayed and what is serialized.
                        List mDrugs = editTaskTypeMedicationReminderBean.drug;
                        MySelectProductPlanAdapter mySelectDrugsPlanAdapter = new MySelectProductPlanAdapter(mContext, mDrugs);
                        recycler_task_type_drugs.setLayoutManager(new LinearLayoutManager(mContext));
                        recycler_task_type_drugs.setAdapter(mySelectDrugsPlanAdapter);
                        mySelectDrugsPlanAdapter.addChildClickViewIds(R.id.image_delete);
                        // Final copy of the bean for capture by the dialog callback.
                        EditTaskTypeMedicationReminderBean finalEditTaskTypeMedicationReminderBean = editTaskTypeMedicationReminderBean;
                        mySelectDrugsPlanAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                            @Override
                            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                if (view.getId() == R.id.image_delete) {
                                    AssistantDialogUtils.showOkAndCancelDialog(mContext, "取消", "确定", "确定要删除吗？", new BchMaterialDialog.BchSingleButtonCallback() {
                                        @Override
                                        public void onClick(MaterialDialog dialog) {
                                            // The size guard skips the removal if the position
                                            // captured when the icon was tapped is no longer in
                                            // range by the time the user confirms, for example
                                            // position 2 in a two-item list.
                                            if (mDrugs.size() > position) {
                                                mDrugs.remove(position);
                                                mySelectDrugsPlanAdapter.notifyDataSetChanged();
                                            }
                                            // The bean is saved even when nothing was removed, and
                                            // the title is hidden once the list is empty while the
                                            // recycler stays attached.
                                            finalEditTaskTypeMedicationReminderBean.setDrug(mDrugs);
                                            item.setTaskContent(GsonUtils.toJson(finalEditTaskTypeMedicationReminderBean));

                                            // For example, deleting the only drug leaves size 0,
                                            // so the drug title is hidden.
                                            if (mDrugs.size() > 0) {
                                                tv_drugs_title.setVisibility(View.VISIBLE);
                                            } else {
                                                tv_drugs_title.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }
                        });
                    } else {
                        tv_drugs_title.setVisibility(View.GONE);
                    }

                    // The health product list follows the same rules as the drug list: shown only
                    // when non-empty, with confirmed, bounds-checked removal that saves the bean.
                    if (editTaskTypeMedicationReminderBean.health_product != null && editTaskTypeMedicationReminderBean.health_product.size() > 0) {
                        tv_products_title.setVisibility(View.VISIBLE);

                        List mHealthProducts = editTaskTypeMedicationReminderBean.health_product;
                        MySelectProductPlanAdapter mySelectProductPlanAdapter = new MySelectProductPlanAdapter(mContext, mHealthProducts);
                        recycler_task_type_products.setLayoutManager(new LinearLayoutManager(mContext));
                        recycler_task_type_products.setAdapter(mySelectProductPlanAdapter);
                        mySelectProductPlanAdapter.addChildClickViewIds(R.id.image_delete);
                        EditTaskTypeMedicationReminderBean finalEditTaskTypeMedicationReminderBean1 = editTaskTypeMedicationReminderBean;
                        mySelectProductPlanAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                            @Override
                            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                if (view.getId() == R.id.image_delete) {
                                    AssistantDialogUtils.showOkAndCancelDialog(mContext, "取消", "确定", "确定要删除吗？", new BchMaterialDialog.BchSingleButtonCallback() {
                                        @Override
                                        public void onClick(MaterialDialog dialog) {
                                            // Same bounds guard as for drugs: a position that is
                                            // out of range when the dialog is confirmed removes
                                            // nothing.
                                            if (mHealthProducts.size() > position) {
                                                mHealthProducts.remove(position);
                                                mySelectProductPlanAdapter.notifyDataSetChanged();
                                            }
                                            finalEditTaskTypeMedicationReminderBean1.setHealth_product(mHealthProducts);
                                            item.setTaskContent(GsonUtils.toJson(finalEditTaskTypeMedicationReminderBean1));

                                            if (mHealthProducts.size() > 0) {
                                                tv_products_title.setVisibility(View.VISIBLE);
                                            } else {
                                                tv_products_title.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }
                        });
                    } else {
                        // No products means the title is hidden and the recycler, already cleared
                        // above, stays empty.
                        tv_products_title.setVisibility(View.GONE);
                    }
                } else {
                    editTaskTypeMedicationReminderBean = new EditTaskTypeMedicationReminderBean();
                    editText.setText("");

                    tv_products_title.setVisibility(View.GONE);
                    tv_drugs_title.setVisibility(View.GONE);

                    // The text was just cleared, so this counter always shows 0 here.
                    helper.setText(R.id.tv_task_type_medication_reminder_ed_length, "" + editText.getText().toString().length());

                    // Unlike the other types, a medication item with no stored object gets one
                    // serialized right away, holding the emptied text. taskContent is then always
                    // a JSON object for this type.
                    editTaskTypeMedicationReminderBean.setMedicalRemind(editText.getText().toString().trim());
                    item.setTaskContent(GsonUtils.toJson(editTaskTypeMedicationReminderBean));
                }

                // Final copy capturing whichever bean was chosen above, parsed or new, so typed
                // text is merged with its drug and product lists.
                EditTaskTypeMedicationReminderBean finalEditTaskTypeMedicationReminderBean2 = editTaskTypeMedicationReminderBean;
                //设置editText输入长度变化监听
                addTrackedTextWatcher(editText, new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        helper.setText(R.id.tv_task_type_medication_reminder_ed_length, "" + s.toString().trim().length());

                        // The trimmed text is stored as medicalRemind and the whole bean, lists
                        // included, is saved again on each change.
                        finalEditTaskTypeMedicationReminderBean2.setMedicalRemind(s.toString().trim());
                        try {
                            item.setTaskContent(GsonUtils.toJson(finalEditTaskTypeMedicationReminderBean2));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

                /**复药提醒 end*/
            }
        } catch (Exception e) {
            // Catches anything thrown during binding, so one bad item cannot stop the rest of the
            // list from binding.
            e.printStackTrace();
        }
    }

    /**
     * Looks up the watcher stored on this EditText under the shared tag key and detaches it; a
     * view that has never been bound holds no tag, so nothing is removed.
     */
    private void removeOldTextWatcher(EditText editText) {
        Object old = editText.getTag(R.id.edit_task_type_care);
        if (old instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) old);
        }
    }

    /**
     * Attaches the watcher and records it in the view's tag, so the next removeOldTextWatcher on
     * this same view can find and remove it; call it only after the bind-time setText.
     */
    private void addTrackedTextWatcher(EditText editText, TextWatcher watcher) {
        editText.addTextChangedListener(watcher);
        editText.setTag(R.id.edit_task_type_care, watcher);
    }

    //判断手指是否滑出 控件
    private boolean isCancelled(View view, MotionEvent event) {
        // getLocationOnScreen fills location with the view's top-left corner in screen pixels, the
        // same space as getRawX and getRawY.
        int[] location = new int[2];
        view.getLocationOnScreen(location);

        // Cancels when the finger is left or right of the view, or more than 40 pixels above its
        // top; there is no bottom bound. For a view at (100, 500) with width 200, rawX 90 cancels,
        // rawY 455 is below 460 so it cancels, and rawY 470 or anything lower does not.
        if (event.getRawX() < location[0] || event.getRawX() > location[0] + view.getWidth() || event.getRawY() < location[1] - 40) {//判断滑动到按钮外面去了
            return true;
        }
        return false;
    }
}

/*
 * Edits a follow-up plan made of a title, applicable diseases or the "通用" general flag, a base
 * time type, and an ordered list of tasks, each holding an execution time and items whose details
 * are JSON strings in taskContent. initViews reads up to three plan ids from the intent, attaches
 * both presenters, and then either loads an existing plan or seeds one empty task. Dialogs, the
 * wheel picker, audio recording and results from picker screens all change
 * defaultFollowUpTaskLists in place, mostly through mDefaultFollowUpTaskListBean, and then redraw
 * the task adapter. savePlan checks every field, fills default texts and sends the plan to be
 * saved or updated; the presenter callbacks then finish the screen or open the send screen.
 */
package com.eldaza.futang.assistant.feature.followup;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.eldaza.futang.assistant.R;
import com.eldaza.futang.assistant.base.BaseActivity;
import com.eldaza.futang.assistant.databinding.ActivityCreateFollowUpPlanBinding;
import com.eldaza.futang.assistant.feature.followup.adapter.CreateFollowUpTaskAdapter;
import com.eldaza.futang.assistant.feature.followup.adapter.FollowUpDiseaseItemAdapter;
import com.eldaza.futang.assistant.feature.followup.adapter.MyBottomSelectTpeAdapter;
import com.eldaza.futang.assistant.feature.followup.bean.DefaultFollowUpTaskInfoBean;
import com.eldaza.futang.assistant.feature.followup.bean.EditTaskTypeCareBean;
import com.eldaza.futang.assistant.feature.followup.bean.EditTaskTypeMedicationReminderBean;
import com.eldaza.futang.assistant.feature.followup.bean.EditTaskTypeVisitBean;
import com.eldaza.futang.assistant.feature.followup.bean.HealthAeticleBean;
import com.eldaza.futang.assistant.feature.followup.bean.MyPlanGoodInfoBean;
import com.eldaza.futang.assistant.feature.followup.bean.QueryConfigsBean;
import com.eldaza.futang.assistant.feature.followup.bean.SavePlanResultBean;
import com.eldaza.futang.assistant.feature.followup.bean.SelectDiseaseBean;
import com.eldaza.futang.assistant.feature.followup.event.ViewRefreshEvent;
import com.eldaza.futang.assistant.feature.followup.presenter.ACreateFollowUpPlanPresenter;
import com.eldaza.futang.assistant.feature.followup.presenter.ASendFollowUpPlanPresenter;
import com.eldaza.futang.assistant.feature.followup.presenter.CreateFollowUpPlanPresenterImpl;
import com.eldaza.futang.assistant.feature.followup.presenter.SendFollowUpPlanPresenterImpl;
import com.eldaza.futang.assistant.feature.followup.view.ICreateFollowUpPlanView;
import com.eldaza.futang.assistant.feature.followup.view.ISendFollowUpPlanView;
import com.eldaza.futang.assistant.module.CustomDialog;
import com.eldaza.futang.assistant.module.audio.AudioPlayManager;
import com.eldaza.futang.assistant.module.audio.IAudioRecordListener;
import com.eldaza.futang.assistant.module.audio.MyAudioRecordManager;
import com.eldaza.futang.assistant.module.bean.BottomSelectTypeBean;
import com.eldaza.futang.assistant.utils.ActivityJumpUtils;
import com.eldaza.futang.assistant.utils.StringUtil;
import com.eldaza.futang.assistant.utils.dialog.AssistantDialogUtils;
import com.eldaza.futang.assistant.utils.dialog.BchMaterialDialog;
import com.eldaza.futang.assistant.utils.picker.CustomSelectPicker;
import com.eldaza.futang.common.log.CommonLog;
import com.eldaza.futang.common.storage.CommonSharePreference;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements both view interfaces, so the create presenter and the send presenter both call back
 * into this one activity.
 */
public class CreateFollowUpPlanActivity extends BaseActivity implements ICreateFollowUpPlanView, ISendFollowUpPlanView {

    private ActivityCreateFollowUpPlanBinding binding;
    private ACreateFollowUpPlanPresenter mACreateFollowUpPlanPresenter;
    /**
     * The same list instance is handed to the disease adapter, so code that changes it must call
     * replaceData to redraw. While the general flag is set, savePlan replaces its content with a
     * single entry of id 0.
     */
    private List<SelectDiseaseBean> mySelectDisease = new ArrayList<>();
    private FollowUpDiseaseItemAdapter mFollowUpDiseaseItemAdapter;
    private CreateFollowUpTaskAdapter mCreateFollowUpTaskAdapter;
    /**
     * Each id reads as 0 when its intent extra is absent. A value above 0 selects which existing
     * plan initViews loads.
     */
    private int doctorPlanId;
    private int patientPlanId;
    private int tempPlanId;
    /**
     * Set when the user confirms the general option or when a loaded plan contains a disease with
     * id 0. Tapping the add-disease row clears it again.
     */
    private boolean isSelectCurrency = false;
    /**
     * Shared with the task adapter and with the plan bean at save time. Every edit mutates this
     * list and then redraws the adapter from it.
     */
    private List<DefaultFollowUpTaskInfoBean.TaskListDTO> defaultFollowUpTaskLists = new ArrayList<>();
    /**
     * The task the last interaction pointed at. The execution-time picker, onFinish and
     * onActivityResult all write into whatever task this holds at that moment, so each entry point
     * sets it before opening its dialog or screen.
     */
    private DefaultFollowUpTaskInfoBean.TaskListDTO mDefaultFollowUpTaskListBean;
    /**
     * Holds the three wheel columns of the execution-time picker: the count, the unit and the
     * before/after sign. initData fills them once.
     */
    private ArrayList<BottomSelectTypeBean> ones = new ArrayList<>();
    private ArrayList<BottomSelectTypeBean> twos = new ArrayList<>();
    private ArrayList<BottomSelectTypeBean> threes = new ArrayList<>();
    private CustomSelectPicker customSelectPicker;
    /**
     * Filled from the server config in setConfigs. The base-time row does nothing while this list
     * is empty.
     */
    private List<BottomSelectTypeBean> baseTimeTypeBeans = new ArrayList<>();
    /**
     * Plan-level bean. It is replaced wholesale by a loaded plan, so that plan's other fields
     * travel back on save. The base-time dialog writes its two fields and savePlan writes the
     * rest.
     */
    private DefaultFollowUpTaskInfoBean mDefaultFollowUpTaskInfoBean = new DefaultFollowUpTaskInfoBean();
    private ASendFollowUpPlanPresenter mAFollowUpPlanInfoPresenter;
    /**
     * A single Gson instance parses and rewrites every taskContent string and every list passed to
     * or from the picker screens.
     */
    private Gson gson = new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCreateFollowUpPlanBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Registration must happen before any ViewRefreshEvent can be posted. onDestroy undoes it.
        EventBus.getDefault().register(this);
        initViews();
    }

    @Override
    public void initViews() {
        // getIntExtra falls back to 0, and 0 counts as "no such plan" in the branch below.
        doctorPlanId = getIntent().getIntExtra("doctorPlanId", 0);
        patientPlanId = getIntent().getIntExtra("patientPlanId", 0);
        tempPlanId = getIntent().getIntExtra("tempPlanId", 0);
        // The title bar's right text becomes the save button. initClickListener wires it to
        // savePlan(0).
        binding.commonTitleView.mRightTextTv.setText("保存");
        binding.commonTitleView.mRightTextTv.setVisibility(View.VISIBLE);
        // Both presenters are attached before any request, because their results come back through
        // this activity's view methods. The queryConfigs result arrives in setConfigs.
        mACreateFollowUpPlanPresenter = new CreateFollowUpPlanPresenterImpl();
        mACreateFollowUpPlanPresenter.attach(this);
        mACreateFollowUpPlanPresenter.onCreate(null);
        mAFollowUpPlanInfoPresenter = new SendFollowUpPlanPresenterImpl();
        mAFollowUpPlanInfoPresenter.attach(this);
        mAFollowUpPlanInfoPresenter.onCreate(null);
        mACreateFollowUpPlanPresenter.queryConfigs();
        binding.diseaseRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mFollowUpDiseaseItemAdapter = new FollowUpDiseaseItemAdapter(this, mySelectDisease);
        binding.diseaseRecyclerView.setAdapter(mFollowUpDiseaseItemAdapter);
        // Turning off vertical scrolling in the layout manager keeps the task list from scrolling
        // by itself inside the outer NestedScrollView.
        binding.createFollowUpTaskRecy.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mCreateFollowUpTaskAdapter = new CreateFollowUpTaskAdapter(this, defaultFollowUpTaskLists);
        binding.createFollowUpTaskRecy.setAdapter(mCreateFollowUpTaskAdapter);
        // initData builds the wheel picker before initClickListener wires the task rows that open
        // it. Both calls run after the task adapter exists, because initClickListener registers
        // listeners on that adapter.
        initData();
        initClickListener();
        onViewClicked();
        //查询已有的随访计划信息，没有则添加一个空任务
        if (mAFollowUpPlanInfoPresenter != null) {
            // Only one plan is loaded, checked in the order doctor plan, patient plan, template.
            // For example, doctorPlanId 5 with tempPlanId 9 loads only plan 5, but tempPlanId is
            // still sent as the template id at save time.
            if (doctorPlanId > 0) {
                mAFollowUpPlanInfoPresenter.queryDoctorFollowPlanInfo(doctorPlanId);
            } else if (patientPlanId > 0) {
                mAFollowUpPlanInfoPresenter.queryPatFollowPlanInfo(patientPlanId);
            } else if (tempPlanId > 0) {
                mAFollowUpPlanInfoPresenter.queryTemplateFollowPlanInfo(tempPlanId);
            } else {
                // A new plan starts with exactly one blank task. Deleting a task also refuses to
                // go below one.
                defaultFollowUpTaskLists.clear();
                DefaultFollowUpTaskInfoBean.TaskListDTO taskListDTO = new DefaultFollowUpTaskInfoBean.TaskListDTO();
                defaultFollowUpTaskLists.add(taskListDTO);
                mCreateFollowUpTaskAdapter.replaceData(defaultFollowUpTaskLists);
            }
        }
        // The recorder is a shared instance and holds a single listener. Setting it here replaces
        // any earlier listener, and onDestroy sets it back to null.
        MyAudioRecordManager audioRecordManager = MyAudioRecordManager.getInstance(this);
        audioRecordManager.setAudioRecordListener(new IAudioRecordListener() {

            /**
             * 录制中的提示view
             */
            private ImageView mStateIV;
            private TextView mStateTV;
            private TextView mTimerTV;
            private PopupWindow mRecordWindow;
            // Set to 1 while the recording or countdown tip shows, and to 0 after the too-short or
            // cancel tip. onFinish keeps the audio only when this is 1, so a cancelled recording
            // is dropped even if its file exists.
            private int mRecordStatus = 0;

            @Override
            public void initTipView() {
                // The popup is full screen in both directions because -1 is MATCH_PARENT. It is
                // centred over the title view.
                View view = View.inflate(CreateFollowUpPlanActivity.this, R.layout.popup_audio_wi_vo, null);
                mStateIV = view.findViewById(R.id.rc_audio_state_image);
                mStateTV = view.findViewById(R.id.rc_audio_state_text);
                mTimerTV = view.findViewById(R.id.rc_audio_timer);
                mRecordWindow = new PopupWindow(view, -1, -1);
                //创建并显示popWindow 让父控件CommonTitleView以Gravity.CENTER的位置显示
                mRecordWindow.showAtLocation(binding.commonTitleView, Gravity.CENTER, 0, 0);
                mRecordWindow.setFocusable(true);
                mRecordWindow.setOutsideTouchable(false);
                mRecordWindow.setTouchable(false);
                // Re-enables the outer scrolling that onStartRecord turned off, even if the popup
                // closes some other way.
                mRecordWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        binding.NestedScrollView.setScrollingEnabled(true);
                    }
                });
            }

            @Override
            public void setTimeoutTipView(int counter) {
                if (mRecordWindow != null) {
                    mStateIV.setVisibility(View.GONE);
                    mStateTV.setVisibility(View.VISIBLE);
                    mStateTV.setText(R.string.voice_rec);
                    mStateTV.setBackgroundResource(R.drawable.rc_bg_voice_popup);
                    mTimerTV.setText(String.format("%s", counter));
                    mTimerTV.setVisibility(View.VISIBLE);
                    mRecordStatus = 1;
                }
            }

            @Override
            public void setRecordingTipView() {
                if (mRecordWindow != null) {
                    mStateIV.setVisibility(View.VISIBLE);
                    mStateIV.setImageResource(R.mipmap.ic_volume_1);
                    mStateTV.setVisibility(View.VISIBLE);
                    mStateTV.setText(R.string.voice_rec);
                    mStateTV.setBackgroundResource(R.drawable.rc_bg_voice_popup);
                    mTimerTV.setVisibility(View.GONE);
                    mRecordStatus = 1;
                }
            }

            @Override
            public void setAudioShortTipView() {
                // Changes only the icon and the text. The visibility left by the previous tip
                // stays as it was.
                if (mRecordWindow != null) {
                    mStateIV.setImageResource(R.mipmap.ic_volume_wraning);
                    mStateTV.setText(R.string.voice_short);
                    mRecordStatus = 0;
                }
            }

            @Override
            public void setCancelTipView() {
                if (mRecordWindow != null) {
                    mTimerTV.setVisibility(View.GONE);
                    mStateIV.setVisibility(View.VISIBLE);
                    mStateIV.setImageResource(R.mipmap.ic_volume_cancel);
                    mStateTV.setVisibility(View.VISIBLE);
                    mStateTV.setText(R.string.voice_cancel);
                    mStateTV.setBackgroundResource(R.drawable.rc_corner_voice_style);
                    mRecordStatus = 0;
                }
            }

            @Override
            public void destroyTipView() {
                // Nulling the views turns later tip calls into no-ops, and stops onAudioDBChanged,
                // which checks mStateIV.
                if (mRecordWindow != null) {
                    mRecordWindow.dismiss();
                    mRecordWindow = null;
                    mStateIV = null;
                    mStateTV = null;
                    mTimerTV = null;
                }
            }

            @Override
            public void onStartRecord() {
                binding.NestedScrollView.setScrollingEnabled(false);
            }

            @Override
            public void onFinish(Uri audioPath, int duration) {
                binding.NestedScrollView.setScrollingEnabled(true);
                if (duration > 0) {
                    File file = new File(audioPath.getPath());
                    CommonLog.e("mRecordStatus", "++++++mRecordStatus+++++++++++++++++++++++" + mRecordStatus);
                    if (file.exists() && ActivityUtils.getTopActivity() == CreateFollowUpPlanActivity.this && mRecordStatus == 1) {
                        Toast.makeText(getApplicationContext(), "录制成功", Toast.LENGTH_SHORT).show();
                        // If the stored task index is out of range, the current task keeps
                        // whatever it was last set to.
                        if (defaultFollowUpTaskLists.size() > MyAudioRecordManager.getInstance(CreateFollowUpPlanActivity.this).getAudioTaskPosition()) {
                            mDefaultFollowUpTaskListBean = defaultFollowUpTaskLists.get(MyAudioRecordManager.getInstance(CreateFollowUpPlanActivity.this).getAudioTaskPosition());
                        }
                        if (mDefaultFollowUpTaskListBean.taskItemList != null) {
                            int projectPosition = MyAudioRecordManager.getInstance(CreateFollowUpPlanActivity.this).getAudioTaskProjectPosition();
                            if (mDefaultFollowUpTaskListBean.taskItemList.size() > projectPosition) {
                                DefaultFollowUpTaskInfoBean.TaskListDTO.TaskItemListDTO itemListDTO = mDefaultFollowUpTaskListBean.taskItemList.get(projectPosition);
                                if (1 == itemListDTO.taskType) {
                                    EditTaskTypeCareBean careBean;
                                    if (!TextUtils.isEmpty(itemListDTO.taskContent)) {
                                        careBean = gson.fromJson(itemListDTO.taskContent, new TypeToken<EditTaskTypeCareBean>() {
                                        }.getType());
                                    } else {
                                        careBean = new EditTaskTypeCareBean();
                                    }
                                    careBean.setAudio_url(audioPath.getPath());
                                    careBean.setDuration(duration);
                                    itemListDTO.setTaskContent(gson.toJson(careBean));
                                }
                                // Redraws even when the item is not a care item, so the row
                                // reflects the finished recording state.
                                mCreateFollowUpTaskAdapter.replaceData(defaultFollowUpTaskLists);
                            }
                        }
                    }
                } else {
                    ToastUtils.showShort("语音最短为1秒");
                }
            }

            @Override
            public void onAudioDBChanged(int db) {
                if (mStateIV != null) {
                    // Picks an icon per band of ten. For example, db 25 gives 2 and ic_volume_3,
                    // while 70 or more falls to ic_volume_8. Java integer division truncates
                    // toward zero, so -5 also lands in case 0.
                    switch (db / 10) {
                        case 0:
                            mStateIV.setImageResource(R.mipmap.ic_volume_1);
                            break;
                        case 1:
                            mStateIV.setImageResource(R.mipmap.ic_volume_2);
                            break;
                        case 2:
                            mStateIV.setImageResource(R.mipmap.ic_volume_3);
                            break;
                        case 3:
                            mStateIV.setImageResource(R.mipmap.ic_volume_4);
                            break;
                        case 4:
                            mStateIV.setImageResource(R.mipmap.ic_volume_5);
                            break;
                        case 5:
                            mStateIV.setImageResource(R.mipmap.ic_volume_6);
                            break;
                        case 6:
                            mStateIV.setImageResource(R.mipmap.ic_volume_7);
                            break;
                        default:
                            mStateIV.setImageResource(R.mipmap.ic_volume_8);
                            break;
                    }
                }
            }
        });
    }

    private void initData() {
        // Builds the counts 1 through 30, each using the same string as type and as label.
        for (int i = 1; i <= 30; i++) {
            ones.add(new BottomSelectTypeBean(String.valueOf(i), String.valueOf(i)));
        }
        // The types are the short unit codes stored in executionTime, and the values are the
        // labels shown to the user.
        twos.add(new BottomSelectTypeBean("d", "天"));
        twos.add(new BottomSelectTypeBean("w", "周"));
        twos.add(new BottomSelectTypeBean("M", "月"));
        twos.add(new BottomSelectTypeBean("y", "年"));
        threes.add(new BottomSelectTypeBean("-", "前"));
        threes.add(new BottomSelectTypeBean("+", "后"));
        initCustomSelectPicker();
    }

    private void initCustomSelectPicker() {
        // Writes both forms into the current task. For example, choosing 3, 周, 后 gives
        // executionTimeCn "3周后" and executionTime "+,3,w": sign, count, unit. The adapter is then
        // redrawn so the row shows the new time.
        customSelectPicker = new CustomSelectPicker(new CustomSelectPicker.ResultHandler() {
            @Override
            public void handle(BottomSelectTypeBean one, BottomSelectTypeBean two, BottomSelectTypeBean three) {
                if (mDefaultFollowUpTaskListBean != null) {
                    mDefaultFollowUpTaskListBean.setExecutionTimeCn(one.value + two.value + three.value);
                    mDefaultFollowUpTaskListBean.setExecutionTime(three.type + "," + one.type + "," + two.type);
                }
                if (mCreateFollowUpTaskAdapter != null) {
                    mCreateFollowUpTaskAdapter.notifyDataSetChanged();
                }
            }
        }, this, ones, twos, threes);
        customSelectPicker.setIsLoop(false);
    }

    public void onViewClicked() {
        // After confirmation the selected diseases are cleared and the general button is
        // highlighted. The general entry itself is only added in savePlan.
        binding.tvCurrency.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AssistantDialogUtils.showOkAndCancelDialog(CreateFollowUpPlanActivity.this, "取消", "确认", "确认适用疾病为“通用”吗，选择该项后已添加的疾病标签将被清空，可重新添加。",
                        new BchMaterialDialog.BchSingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog) {
                                isSelectCurrency = true;
                                mySelectDisease.clear();
                                mFollowUpDiseaseItemAdapter.replaceData(mySelectDisease);
                                binding.tvCurrency.setTextColor(getResources().getColor(R.color.white));
                                binding.tvCurrency.setBackgroundResource(R.drawable.shape_message_status_bg_no);
                            }
                        });
            }
        });
        binding.linAddDisease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving general mode clears the list only if general was on. Specific diseases
                // already chosen are passed to the picker as JSON, and its result is appended in
                // onActivityResult.
                if (isSelectCurrency) {
                    mySelectDisease.clear();
                }
                isSelectCurrency = false;
                binding.tvCurrency.setTextColor(getResources().getColor(R.color.color_c666666));
                binding.tvCurrency.setBackgroundResource(R.drawable.shape_health_bg_grey);
                ActivityJumpUtils.openSelectDiseaseActivity(CreateFollowUpPlanActivity.this, gson.toJson(mySelectDisease));
            }
        });
        binding.linExecutionTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing until the server config has supplied base time types.
                if (!baseTimeTypeBeans.isEmpty()) {
                    showBaseTimeTypeSelectDialog(baseTimeTypeBeans);
                }
            }
        });
        binding.linFollowUpTask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Appends a blank task. It must later get an execution time and at least one item
                // before savePlan accepts it.
                DefaultFollowUpTaskInfoBean.TaskListDTO taskListDTO = new DefaultFollowUpTaskInfoBean.TaskListDTO();
                defaultFollowUpTaskLists.add(taskListDTO);
                mCreateFollowUpTaskAdapter.setList(defaultFollowUpTaskLists);
            }
        });
        binding.tvGiveCreatePlan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 1 saves and, on success, opens the send screen instead of finishing.
                savePlan(1);
            }
        });
        binding.tvGiveDeletePlan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AssistantDialogUtils.showOkAndCancelDialog(CreateFollowUpPlanActivity.this, "取消", "确定", "删除随访计划后对已经发放的随访计划没有影响，您确定要删除该随访计划吗？",
                        new BchMaterialDialog.BchSingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog) {
                                // Asks the presenter to delete the plan. setDoctorPlanSuccess
                                // closes the screen, and setDoctorPlanError shows the message.
                                if (doctorPlanId >= 0) {
                                    mACreateFollowUpPlanPresenter.deleteDoctorPlan(doctorPlanId);
                                }
                            }
                        });
            }
        });

    }

    /**
     * Always asks before leaving. One callback finishes without saving; the other calls
     * savePlan(0), which finishes only after a successful save and stays open if validation fails.
     */
    private void onBack() {
        AssistantDialogUtils.showOkAndCancelDialog(this, "不保存", "保存", "是否保存当前创建的随访计划，如不保存退出后您填写的内容将会丢失。",
                new BchMaterialDialog.BchSingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog) {
                        finish();
                    }
                }, new BchMaterialDialog.BchSingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog) {
                        savePlan(0);
                    }
                });

    }

    @Override
    public void onBackPressed() {
        onBack();
    }

    private void initClickListener() {
        binding.commonTitleView.mRightTextTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                savePlan(0);
            }
        });
        binding.commonTitleView.mBackIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBack();
            }
        });
        binding.etCreateFollowName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The three clickable ids inside each task row. The listener below first makes the tapped
        // task current, so every branch acts on that task.
        mCreateFollowUpTaskAdapter.addChildClickViewIds(R.id.lin_execution_time, R.id.lin_follow_up_task_project, R.id.tv_delete_task);
        mCreateFollowUpTaskAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                mDefaultFollowUpTaskListBean = defaultFollowUpTaskLists.get(position);
                switch (view.getId()) {
                    case R.id.lin_execution_time:
                        if (customSelectPicker != null) {
                            customSelectPicker.show("");
                        }
                        break;
                    case R.id.lin_follow_up_task_project:
                        List<BottomSelectTypeBean> taskBottomSelectTypeBeans = new ArrayList<>();
                        // These ids are the taskType values checked throughout: 1 care, 2 article,
                        // 3 follow-up visit, 4 medication.
                        taskBottomSelectTypeBeans.add(new BottomSelectTypeBean(1, "关心提醒"));
                        taskBottomSelectTypeBeans.add(new BottomSelectTypeBean(2, "科普文章"));
                        taskBottomSelectTypeBeans.add(new BottomSelectTypeBean(3, "复诊提醒"));
                        taskBottomSelectTypeBeans.add(new BottomSelectTypeBean(4, "用药提醒"));
                        showTaskSelectDialog(taskBottomSelectTypeBeans, position);
                        break;
                    case R.id.tv_delete_task:
                        AssistantDialogUtils.showOkAndCancelDialog(CreateFollowUpPlanActivity.this, "否", "是", "是否删除该任务？",
                                new BchMaterialDialog.BchSingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog) {
                                        // At least one task must remain. The task is removed by
                                        // object, not by index.
                                        if (defaultFollowUpTaskLists.size() > 1) {
                                            defaultFollowUpTaskLists.remove(mDefaultFollowUpTaskListBean);
                                            mCreateFollowUpTaskAdapter.replaceData(defaultFollowUpTaskLists);
                                        } else {
                                            ToastUtils.showShort("最少保留一个任务");
                                        }
                                    }
                                });
                        break;
                }

            }
        });
        // The adapter's own interface reports a tag plus a task index and an item index for
        // controls inside item rows. Each branch checks both indexes before touching the lists.
        mCreateFollowUpTaskAdapter.setOnItemChildClickListener(new CreateFollowUpTaskAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(int tag, int groupPosition, int chlidPosition) {
                // Tag 1001 opens the visit-mode dialog for that item. showModeSelectDialog does
                // its own bounds checks.
                if (tag == 1001) {
                    //复诊方式
                    List<BottomSelectTypeBean> modeBottomSelectTypeBeans = new ArrayList<>();
                    modeBottomSelectTypeBeans.add(new BottomSelectTypeBean(1, "医院门诊"));
                    modeBottomSelectTypeBeans.add(new BottomSelectTypeBean(2, "在线问诊"));
                    showModeSelectDialog(modeBottomSelectTypeBeans, groupPosition, chlidPosition);
                } else if (tag == 1002) {
                    //科普文章
                    if (defaultFollowUpTaskLists.size() > groupPosition) {
                        mDefaultFollowUpTaskListBean = defaultFollowUpTaskLists.get(groupPosition);
                        if (mDefaultFollowUpTaskListBean.taskItemList != null && mDefaultFollowUpTaskListBean.taskItemList.size() > chlidPosition) {
                            DefaultFollowUpTaskInfoBean.TaskListDTO.TaskItemListDTO itemListDTO = mDefaultFollowUpTaskListBean.taskItemList.get(chlidPosition);
                            // Existing articles are round-tripped through Gson before being passed
                            // on. chlidPosition goes to the picker, which hands it back so the
                            // result lands on the same item.
                            if (2 == itemListDTO.taskType) {
                                if (!TextUtils.isEmpty(itemListDTO.taskContent)) {
                                    List<HealthAeticleBean> healthAeticleBeanList = gson.fromJson(itemListDTO.taskContent, new TypeToken<List<HealthAeticleBean>>() {
                                    }.getType());
                                    ActivityJumpUtils.openSelectArticleActivity(CreateFollowUpPlanActivity.this, gson.toJson(healthAeticleBeanList), chlidPosition);
                                } else {
                                    ActivityJumpUtils.openSelectArticleActivity(CreateFollowUpPlanActivity.this, "", chlidPosition);
                                }
                            }
                        }
                    }
                } else if (tag == 1003) {
                    //选药
                    if (defaultFollowUpTaskLists.size() > groupPosition) {
                        mDefaultFollowUpTaskListBean = defaultFollowUpTaskLists.get(groupPosition);
                        if (mDefaultFollowUpTaskListBean.taskItemList != null && mDefaultFollowUpTaskListBean.taskItemList.size() > chlidPosition) {
                            DefaultFollowUpTaskInfoBean.TaskListDTO.TaskItemListDTO itemListDTO = mDefaultFollowUpTaskListBean.taskItemList.get(chlidPosition);
                            // Drugs and health products are two sub-lists of the same medication
                            // bean. Each picker is given only its own list, or "" when there is no
                            // content yet.
                            if (4 == itemListDTO.taskType) {
                                if (!TextUtils.isEmpty(itemListDTO.taskContent)) {
                                    EditTaskTypeMedicationReminderBean reminderBean = gson.fromJson(itemListDTO.taskContent, new TypeToken<EditTaskTypeMedicationReminderBean>() {
                                    }.getType());
                                    if (reminderBean.drug != null) {
                                        ActivityJumpUtils.openSelectDrugsActivity(CreateFollowUpPlanActivity.this, gson.toJson(reminderBean.drug), chlidPosition);
                                    } else {
                                        ActivityJumpUtils.openSelectDrugsActivity(CreateFollowUpPlanActivity.this, "", chlidPosition);
                                    }
                                } else {
                                    ActivityJumpUtils.openSelectDrugsActivity(CreateFollowUpPlanActivity.this, "", chlidPosition);
                                }
                            }
                        }
                    }
                } else if (tag == 1004) {
                    //选健康产品
                    if (defaultFollowUpTaskLists.size() > groupPosition) {
                        mDefaultFollowUpTaskListBean = defaultFollowUpTaskLists.get(groupPosition);
                        if (mDefaultFollowUpTaskListBean.taskItemList != null && mDefaultFollowUpTaskListBean.taskItemList.size() > chlidPosition) {
                            DefaultFollowUpTaskInfoBean.TaskListDTO.TaskItemListDTO itemListDTO = mDefaultFollowUpTaskListBean.taskItemList.get(chlidPosition);
                            // Like the drug branch, this runs only for a medication item (taskType
                            // 4), but it passes the health_product list to the product picker.
                            if (4 == itemListDTO.taskType) {
                                if (!TextUtils.isEmpty(itemListDTO.taskContent)) {
                                    EditTaskTypeMedicationReminderBean reminderBean = gson.fromJson(itemListDTO.taskContent, new TypeToken<EditTaskTypeMedicationReminderBean>() {
                                    }.getType());
                                    if (reminderBean.health_product != null) {
                                        ActivityJumpUtils.openSelectProductActivity(CreateFollowUpPlanActivity.this, gson.toJson(reminderBean.health_product), chlidPosition);
                                    } else {
                                        ActivityJumpUtils.openSelectProductActivity(CreateFollowUpPlanActivity.this, "", chlidPosition);
                                    }
                                } else {
                                    ActivityJumpUtils.openSelectProductActivity(CreateFollowUpPlanActivity.this, "", chlidPosition);
                                }
                            }
                        }
                    }
                }
            }
        });
        mFollowUpDiseaseItemAdapter.addChildClickViewIds(R.id.image_delete);
        mFollowUpDiseaseItemAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Removes the disease by its adapter position. This works because the adapter
                // displays this same list.
                if (view.getId() == R.id.image_delete) {
                    mySelectDisease.remove(position);
                    mFollowUpDiseaseItemAdapter.replaceData(mySelectDisease);
                }
            }
        });
    }

    public void showBaseTimeTypeSelectDialog(List<BottomSelectTypeBean> baseTimeTypeSelectTypeBeans) {
        // The int array names the title, the list and the cancel view. getViews appears to return
        // them in that order, so index 0 is the title and index 1 is the RecyclerView.
        CustomDialog customDialog = new CustomDialog(this, R.layout.view_bottom_select_type_dialog, new int[]{R.id.comm_bottom_dialog_title_tv, R.id.recyclerView, R.id.comm_bottom_dialog_cancel},
                0, true, true, Gravity.BOTTOM);
        customDialog.setOnDialogItemClickListener(new CustomDialog.OnCustomDialogItemClickListener() {
            @Override
            public void OnCustomDialogItemClick(CustomDialog dialog, View view) {
                switch (view.getId()) {
                    case R.id.comm_bottom_dialog_cancel:
                        customDialog.dismiss();
                        break;
                }
            }
        });
        if (!customDialog.isShowing()) {
            customDialog.show();
        }
        ((TextView) customDialog.getViews().get(0)).setText("请选择基准时间");
        RecyclerView rvRecyclerView = (RecyclerView) customDialog.getViews().get(1);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        MyBottomSelectTpeAdapter myBottomSelectTpeAdapter = new MyBottomSelectTpeAdapter(this, baseTimeTypeSelectTypeBeans);
        rvRecyclerView.setAdapter(myBottomSelectTpeAdapter);
        myBottomSelectTpeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // baseTimeTypeCn is the field savePlan checks, and baseTimeType is the id sent to
                // the server. The label row shows the text.
                mDefaultFollowUpTaskInfoBean.setBaseTimeTypeCn(baseTimeTypeBeans.get(position).value);
                mDefaultFollowUpTaskInfoBean.setBaseTimeType(baseTimeTypeBeans.get(position).id);
                binding.tvExecutionTime.setText(baseTimeTypeBeans.get(position).value);
                customDialog.dismiss();
            }
        });
    }

    /**
     * Each task holds at most one item per type. For example, a task with a care item rejects a
     * second care item with a toast, but accepts an article item.
     */
    public void showTaskSelectDialog(List<BottomSelectTypeBean> taskBottomSelectTypeBeans, int position) {
        CustomDialog customDialog = new CustomDialog(this, R.layout.view_bottom_select_type_dialog, new int[]{R.id.comm_bottom_dialog_title_tv, R.id.recyclerView, R.id.comm_bottom_dialog_cancel},
                0, true, true, Gravity.BOTTOM);
        customDialog.setOnDialogItemClickListener(new CustomDialog.OnCustomDialogItemClickListener() {
            @Override
            public void OnCustomDialogItemClick(CustomDialog dialog, View view) {
                switch (view.getId()) {
                    case R.id.comm_bottom_dialog_cancel:
                        customDialog.dismiss();
                        break;
                }
            }
        });
        if (!customDialog.isShowing()) {
            customDialog.show();
        }
        ((TextView) customDialog.getViews().get(0)).setText("请选择任务类型");
        RecyclerView rvRecyclerView = (RecyclerView) customDialog.getViews().get(1);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        MyBottomSelectTpeAdapter myBottomSelectTpeAdapter = new MyBottomSelectTpeAdapter(this, taskBottomSelectTypeBeans);
        rvRecyclerView.setAdapter(myBottomSelectTpeAdapter);
        myBottomSelectTpeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position1) {
                // If the task index is out of range nothing happens and the dialog stays open.
                if (defaultFollowUpTaskLists.size() > position) {
                    mDefaultFollowUpTaskListBean = defaultFollowUpTaskLists.get(position);
                    if (mDefaultFollowUpTaskListBean.taskItemList != null) {
                        List<DefaultFollowUpTaskInfoBean.TaskListDTO.TaskItemListDTO> taskItemListDTOS = mDefaultFollowUpTaskListBean.taskItemList;
                        boolean isCheck = false;
                        for (int i = 0; i < taskItemListDTOS.size(); i++) {
                            if (taskItemListDTOS.get(i).taskType == taskBottomSelectTypeBeans.get(position1).id) {
                                ToastUtils.showShort("已存在" + taskBottomSelectTypeBeans.get(position1).value + "，不能重复创建");
                                isCheck = true;
                                break;
                            }
                        }
                        if (!isCheck) {
                            // The new item carries only its type. Its content is filled later
                            // through the item's own row controls.
                            taskItemListDTOS.add(new DefaultFollowUpTaskInfoBean.TaskListDTO.TaskItemListDTO(taskBottomSelectTypeBeans.get(position1).id));
                            mDefaultFollowUpTaskListBean.setTaskItemList(taskItemListDTOS);
                        }
                    } else {
                        List<DefaultFollowUpTaskInfoBean.TaskListDTO.TaskItemListDTO> taskItemListDTOS = new ArrayList<>();
                        taskItemListDTOS.add(new DefaultFollowUpTaskInfoBean.TaskListDTO.TaskItemListDTO(taskBottomSelectTypeBeans.get(position1).id));
                        mDefaultFollowUpTaskListBean.setTaskItemList(taskItemListDTOS);
                    }
                    mCreateFollowUpTaskAdapter.replaceData(defaultFollowUpTaskLists);
                    customDialog.dismiss();
                }
            }
        });
    }

    /**
     * Sets the visit mode on one item. Unlike the other two dialogs, this one leaves the title
     * text unchanged.
     */
    public void showModeSelectDialog(List<BottomSelectTypeBean> modeBottomSelectTypeBeans, int position, int chlidPosition) {
        CustomDialog customDialog = new CustomDialog(this, R.layout.view_bottom_select_type_dialog, new int[]{R.id.comm_bottom_dialog_title_tv, R.id.recyclerView, R.id.comm_bottom_dialog_cancel},
                0, true, true, Gravity.BOTTOM);
        customDialog.setOnDialogItemClickListener(new CustomDialog.OnCustomDialogItemClickListener() {
            @Override
            public void OnCustomDialogItemClick(CustomDialog dialog, View view) {
                switch (view.getId()) {
                    case R.id.comm_bottom_dialog_cancel:
                        customDialog.dismiss();
                        break;
                }
            }
        });
        if (!customDialog.isShowing()) {
            customDialog.show();
        }
        RecyclerView rvRecyclerView = (RecyclerView) customDialog.getViews().get(1);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        MyBottomSelectTpeAdapter myBottomSelectTpeAdapter = new MyBottomSelectTpeAdapter(this, modeBottomSelectTypeBeans);
        rvRecyclerView.setAdapter(myBottomSelectTpeAdapter);
        myBottomSelectTpeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position1) {
                if (defaultFollowUpTaskLists.size() > position) {
                    mDefaultFollowUpTaskListBean = defaultFollowUpTaskLists.get(position);
                    if (mDefaultFollowUpTaskListBean.taskItemList != null && mDefaultFollowUpTaskListBean.taskItemList.size() > chlidPosition) {
                        DefaultFollowUpTaskInfoBean.TaskListDTO.TaskItemListDTO idd = mDefaultFollowUpTaskListBean.taskItemList.get(chlidPosition);
                        // An existing visit JSON is parsed so that its risk, summary and inspect
                        // texts are kept. Only type and typeCn are replaced.
                        if (!TextUtils.isEmpty(idd.taskContent)) {
                            EditTaskTypeVisitBean careBean = gson.fromJson(idd.taskContent, new TypeToken<EditTaskTypeVisitBean>() {
                            }.getType());
                            careBean.setType(modeBottomSelectTypeBeans.get(position1).id);
                            careBean.setTypeCn(modeBottomSelectTypeBeans.get(position1).value);
                            idd.setTaskContent(gson.toJson(careBean));
                        } else {
                            EditTaskTypeVisitBean careBean = new EditTaskTypeVisitBean();
                            careBean.setType(modeBottomSelectTypeBeans.get(position1).id);
                            careBean.setTypeCn(modeBottomSelectTypeBeans.get(position1).value);
                            idd.setTaskContent(gson.toJson(careBean));
                        }
                        mCreateFollowUpTaskAdapter.replaceData(defaultFollowUpTaskLists);
                        customDialog.dismiss();
                    }
                }
            }
        });
    }

    @Override
    public void setConfigs(QueryConfigsBean queryConfigsBean) {
        if (queryConfigsBean != null) {
            baseTimeTypeBeans.clear();
            baseTimeTypeBeans.addAll(queryConfigsBean.getBaseTimeType());
        }
    }

    @Override
    public void savePlanResultSuccess(SavePlanResultBean bean, int savePlanType) {
        if (savePlanType == 0) {
            ToastUtils.showShort("保存成功");
            finish();
        } else {
            doctorPlanId = bean.getDoctorPlanId();
            ActivityJumpUtils.openSendFollowUpPlanActivity(this, bean.getDoctorPlanId(), 0);
        }
    }

    @Override
    public void setDoctorPlanError(String errorMessage) {
        // Reports a failed delete in a dialog and leaves the screen open.
        AssistantDialogUtils.showErrorDialog(this, errorMessage);
    }

    @Override
    public void setDoctorPlanSuccess() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch runs only when the returned intent carries data. The article, product and
        // drug branches write into mDefaultFollowUpTaskListBean at the returned chlidPosition,
        // which defaults to 0.
        switch (requestCode) {
            case 10101:
                if (data != null) {
                    String selectDisease = data.getStringExtra("selectDisease");
                    if (!TextUtils.isEmpty(selectDisease)) {
                        List<SelectDiseaseBean> gsonSelectDiseaseBeans = gson.fromJson(selectDisease, new TypeToken<List<SelectDiseaseBean>>() {
                        }.getType());
                        // The returned diseases are appended to the current list rather than
                        // replacing it.
                        mySelectDisease.addAll(gsonSelectDiseaseBeans);
                        mFollowUpDiseaseItemAdapter.replaceData(mySelectDisease);
                    }
                }
                break;
            case 10102:
                if (data != null) {
                    String selectArticleBeans = data.getStringExtra("selectArticle");
                    int chlidPosition = data.getIntExtra("chlidPosition", 0);
                    if (!TextUtils.isEmpty(selectArticleBeans) && mDefaultFollowUpTaskListBean.taskItemList != null && mDefaultFollowUpTaskListBean.taskItemList.size() > chlidPosition) {
                        // The returned article JSON is stored as the item's whole content without
                        // parsing, and without checking the item's type.
                        mDefaultFollowUpTaskListBean.taskItemList.get(chlidPosition).setTaskContent(selectArticleBeans);
                        mCreateFollowUpTaskAdapter.replaceData(defaultFollowUpTaskLists);
                    }
                }
                break;
            case 10103:
                if (data != null) {
                    String setSelectProducts = data.getStringExtra("setSelectProducts");
                    int chlidPosition = data.getIntExtra("chlidPosition", 0);
                    if (!TextUtils.isEmpty(setSelectProducts)) {
                        List<MyPlanGoodInfoBean> myPlanGoodInfoBeans = gson.fromJson(setSelectProducts, new TypeToken<List<MyPlanGoodInfoBean>>() {
                        }.getType());
                        if (mDefaultFollowUpTaskListBean.taskItemList != null && mDefaultFollowUpTaskListBean.taskItemList.size() > chlidPosition) {
                            DefaultFollowUpTaskInfoBean.TaskListDTO.TaskItemListDTO itemListDTO = mDefaultFollowUpTaskListBean.taskItemList.get(chlidPosition);
                            if (4 == itemListDTO.taskType) {
                                EditTaskTypeMedicationReminderBean reminderBean;
                                if (!TextUtils.isEmpty(itemListDTO.taskContent)) {
                                    reminderBean = gson.fromJson(itemListDTO.taskContent, new TypeToken<EditTaskTypeMedicationReminderBean>() {
                                    }.getType());
                                } else {
                                    reminderBean = new EditTaskTypeMedicationReminderBean();
                                }
                                // Replaces only the product list. A drug list already in the same
                                // content is kept.
                                reminderBean.setHealth_product(myPlanGoodInfoBeans);
                                itemListDTO.setTaskContent(gson.toJson(reminderBean));
                            }
                            mCreateFollowUpTaskAdapter.replaceData(defaultFollowUpTaskLists);
                        }
                    }
                }
                break;
            case 10104:
                if (data != null) {
                    String setSelectDrugs = data.getStringExtra("mySelectDrugs");
                    int chlidPosition = data.getIntExtra("chlidPosition", 0);
                    if (!TextUtils.isEmpty(setSelectDrugs)) {
                        List<MyPlanGoodInfoBean> myPlanGoodInfoBeans = gson.fromJson(setSelectDrugs, new TypeToken<List<MyPlanGoodInfoBean>>() {
                        }.getType());
                        if (mDefaultFollowUpTaskListBean.taskItemList != null && mDefaultFollowUpTaskListBean.taskItemList.size() > chlidPosition) {
                            DefaultFollowUpTaskInfoBean.TaskListDTO.TaskItemListDTO itemListDTO = mDefaultFollowUpTaskListBean.taskItemList.get(chlidPosition);
                            if (4 == itemListDTO.taskType) {
                                EditTaskTypeMedicationReminderBean reminderBean;
                                if (!TextUtils.isEmpty(itemListDTO.taskContent)) {
                                    reminderBean = gson.fromJson(itemListDTO.taskContent, new TypeToken<EditTaskTypeMedicationReminderBean>() {
                                    }.getType());
                                } else {
                                    reminderBean = new EditTaskTypeMedicationReminderBean();
                                }
                                // Replaces only the drug list. A product list already in the same
                                // content is kept.
                                reminderBean.setDrug(myPlanGoodInfoBeans);
                                itemListDTO.setTaskContent(gson.toJson(reminderBean));
                            }
                            mCreateFollowUpTaskAdapter.replaceData(defaultFollowUpTaskLists);
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void queryPlanInfoSuccess(DefaultFollowUpTaskInfoBean defaultFollowUpTaskInfoBean) {
        if (defaultFollowUpTaskInfoBean != null) {
            mDefaultFollowUpTaskInfoBean = defaultFollowUpTaskInfoBean;
            binding.etCreateFollowName.setText(mDefaultFollowUpTaskInfoBean.planTitle);
            binding.tvExecutionTime.setText(mDefaultFollowUpTaskInfoBean.baseTimeTypeCn);
            String disease = mDefaultFollowUpTaskInfoBean.disease;
            if (mDefaultFollowUpTaskInfoBean.assistantDel > 0) {
                binding.tvGiveDeletePlan.setVisibility(View.VISIBLE);
            } else {
                binding.tvGiveDeletePlan.setVisibility(View.GONE);
            }
            try {
                // If any entry has id 0 the plan is treated as general and the specific list stays
                // empty. A parse failure is caught and logged, and an empty disease string leaves
                // the current selection untouched.
                if (!TextUtils.isEmpty(disease)) {
                    List<SelectDiseaseBean> gsonDisease = gson.fromJson(disease, new TypeToken<List<SelectDiseaseBean>>() {
                    }.getType());
                    boolean isCurrency = false;
                    for (int i = 0; i < gsonDisease.size(); i++) {
                        if (gsonDisease.get(i).id == 0) {
                            isCurrency = true;
                            break;
                        }
                    }
                    mySelectDisease.clear();
                    if (isCurrency) {
                        //0是通用
                        binding.tvCurrency.setTextColor(getResources().getColor(R.color.white));
                        binding.tvCurrency.setBackgroundResource(R.drawable.shape_message_status_bg_no);
                        isSelectCurrency = true;
                    } else {
                        isSelectCurrency = false;
                        mySelectDisease.addAll(gsonDisease);
                        mFollowUpDiseaseItemAdapter.replaceData(mySelectDisease);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The content is copied into the existing list instead of swapping the reference, so
            // the adapter and the other holders keep seeing the same instance.
            defaultFollowUpTaskLists.clear();
            defaultFollowUpTaskLists.addAll(mDefaultFollowUpTaskInfoBean.taskList);
            mCreateFollowUpTaskAdapter.replaceData(defaultFollowUpTaskLists);
        }
    }

    private void savePlan(int savePlanType) {
        // Plan-level checks return on the first failure, each with its own toast. In general mode
        // the single id 0 entry is added first, so the disease check always passes.
        boolean isCanSavePlan = true;
        if (isSelectCurrency) {
            mySelectDisease.clear();
            mySelectDisease.add(new SelectDiseaseBean(0, "通用"));
        }
        if (TextUtils.isEmpty(binding.etCreateFollowName.getText().toString().trim())) {
            ToastUtils.showShort("请输入随访计划名称");
            return;
        }
        if (mySelectDisease.size() == 0) {
            ToastUtils.showShort("请选择适用疾病");
            return;
        }
        if (TextUtils.isEmpty(mDefaultFollowUpTaskInfoBean.baseTimeTypeCn)) {
            ToastUtils.showShort("请选择基准时间");
            return;
        }
        if (defaultFollowUpTaskLists.size() == 0) {
            ToastUtils.showShort("请先创建内容");
            return;
        }
        // A task without an execution time or without items stops the loop. The ordinal in the
        // message comes from StringUtil.cvt applied to the 1-based index.
        for (int i = 0; i < defaultFollowUpTaskLists.size(); i++) {
            DefaultFollowUpTaskInfoBean.TaskListDTO taskListDTO = defaultFollowUpTaskLists.get(i);
            if (TextUtils.isEmpty(taskListDTO.executionTime)) {
                ToastUtils.showShort("请先选择第" + StringUtil.cvt(i + 1, true) + "次任务执行时间");
                isCanSavePlan = false;
                break;
            }
            if (taskListDTO.taskItemList == null || taskListDTO.taskItemList.size() == 0) {
                ToastUtils.showShort("请先创建第" + StringUtil.cvt(i + 1, true) + "次任务执行项目");
                isCanSavePlan = false;
                break;
            }
            boolean isBreak = false;
            List<DefaultFollowUpTaskInfoBean.TaskListDTO.TaskItemListDTO> itemListDTOList = taskListDTO.taskItemList;
            for (int projectPosition = 0; projectPosition < itemListDTOList.size(); projectPosition++) {
                DefaultFollowUpTaskInfoBean.TaskListDTO.TaskItemListDTO itemListDTO1 = itemListDTOList.get(projectPosition);
                // Empty content fails for types 1 to 3. For type 4 it is filled with a default
                // reminder, and any other type is skipped. A JSON parse error is caught and
                // logged, and the item then counts as passing.
                if (!TextUtils.isEmpty(itemListDTO1.taskContent)) {
                    try {
                        if (1 == itemListDTO1.taskType) {
                            EditTaskTypeCareBean careBean = gson.fromJson(itemListDTO1.taskContent, new TypeToken<EditTaskTypeCareBean>() {
                            }.getType());
                            if (TextUtils.isEmpty(careBean.getSummary())) {
                                ToastUtils.showShort("请先填写关心提醒内容");
                                isBreak = true;
                                break;
                            }
                        } else if (2 == itemListDTO1.taskType) {
                            List<HealthAeticleBean> healthAeticleBeanList = gson.fromJson(itemListDTO1.taskContent, new TypeToken<List<HealthAeticleBean>>() {
                            }.getType());
                            if (healthAeticleBeanList == null || healthAeticleBeanList.size() == 0) {
                                ToastUtils.showShort("请先填写科普文章内容");
                                isBreak = true;
                                break;
                            }
                        } else if (3 == itemListDTO1.taskType) {
                            EditTaskTypeVisitBean careBean = gson.fromJson(itemListDTO1.taskContent, new TypeToken<EditTaskTypeVisitBean>() {
                            }.getType());
                            // A visit item needs a mode above 0, which the mode dialog sets. Empty
                            // risk, summary and inspect texts get defaults, which are written back
                            // into the item even if saving stops later.
                            if (careBean.getType() > 0) {
                                if (TextUtils.isEmpty(careBean.getRisk())) {
                                    careBean.setRisk("长时间不复诊，医生无法及时了解您的病情，如有复发，可能会影响病情的治疗和回复。");
                                }
                                if (TextUtils.isEmpty(careBean.getSummary())) {
                                    careBean.setSummary("家长您好，按时复诊为了定期观察孩子的病情，以便及时调整治疗方案，建议您按时来院复诊或使用在线问诊与我联系。");
                                }
                                if (TextUtils.isEmpty(careBean.getInspect())) {
                                    careBean.setInspect("无");
                                }
                                itemListDTO1.setTaskContent(gson.toJson(careBean));
                            } else {
                                ToastUtils.showShort("请先选择复诊方式");
                                isBreak = true;
                                break;
                            }
                        } else if (4 == itemListDTO1.taskType) {
                            // A medication item always passes. Only an empty reminder text is
                            // filled in.
                            EditTaskTypeMedicationReminderBean medicationReminderBean = gson.fromJson(itemListDTO1.taskContent, new TypeToken<EditTaskTypeMedicationReminderBean>() {
                            }.getType());
                            if (TextUtils.isEmpty(medicationReminderBean.medicalRemind)) {
                                medicationReminderBean.setMedicalRemind("请遵医嘱坚持服药，切勿中断，有任何不适应 立即向医生反馈，药品即将服完，请提前向医生申请续方，避免突然停药的情况。");
                            }
                            itemListDTO1.setTaskContent(gson.toJson(medicationReminderBean));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    if (1 == itemListDTO1.taskType) {
                        ToastUtils.showShort("请先填写关心提醒内容");
                    } else if (2 == itemListDTO1.taskType) {
                        ToastUtils.showShort("请先填写科普文章内容");
                    } else if (3 == itemListDTO1.taskType) {
                        ToastUtils.showShort("请先填写复诊提醒内容");
                    } else {
                        if (4 == itemListDTO1.taskType) {
                            EditTaskTypeMedicationReminderBean medicationReminderBean = new EditTaskTypeMedicationReminderBean();
                            medicationReminderBean.setMedicalRemind("请遵医嘱坚持服药，切勿中断，有任何不适应 立即向医生反馈，药品即将服完，请提前向医生申请续方，避免突然停药的情况。");
                            itemListDTO1.setTaskContent(gson.toJson(medicationReminderBean));
                        }
                        continue;
                    }
                    isBreak = true;
                    break;
                }
            }
            // 项目校验失败不中断，继续检查后面的任务
            if (isBreak) {
                isCanSavePlan = false;
            }
        }
        // Reached only when every task and item passed. The doctor id comes from stored
        // preferences, and the template id is 0 for plans not started from a template.
        if (isCanSavePlan) {
            mDefaultFollowUpTaskInfoBean.setPlanTitle(binding.etCreateFollowName.getText().toString().trim());
            mDefaultFollowUpTaskInfoBean.setDisease(gson.toJson(mySelectDisease));
            mDefaultFollowUpTaskInfoBean.setTaskList(defaultFollowUpTaskLists);
            mDefaultFollowUpTaskInfoBean.setDoctorId(String.valueOf(CommonSharePreference.getServiceDoctorId()));
            mDefaultFollowUpTaskInfoBean.setTemplateId(tempPlanId);
            // An id above 0 updates the existing plan; otherwise a new one is created.
            // savePlanType is passed through to savePlanResultSuccess.
            if (doctorPlanId > 0) {
                mDefaultFollowUpTaskInfoBean.setDoctorPlanId(doctorPlanId);
                mACreateFollowUpPlanPresenter.updateFollowPlan(mDefaultFollowUpTaskInfoBean, savePlanType);
            } else {
                mACreateFollowUpPlanPresenter.saveFollowPlan(mDefaultFollowUpTaskInfoBean, savePlanType);
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops any audio playback when the screen leaves the foreground.
        AudioPlayManager.getInstance().stopPlay();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from EventBus and clears the recorder listener set in initViews, whose
        // callbacks reach into this activity's binding and lists.
        EventBus.getDefault().unregister(this);
        MyAudioRecordManager.getInstance(this).setAudioRecordListener(null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN) //在ui线程执行
    public void onEventHomePageScrollEvent(ViewRefreshEvent eventBus) {
        if (mCreateFollowUpTaskAdapter != null) {
            mCreateFollowUpTaskAdapter.replaceData(defaultFollowUpTaskLists);
        }
    }

    @Override
    public void onStartLoading() {

    }

    @Override
    public void onStopLoading() {

    }

    @Override
    public void setGiveVisitPlanSuccess() {

    }

    @Override
    public Activity getActivity() {
        return this;
    }
}

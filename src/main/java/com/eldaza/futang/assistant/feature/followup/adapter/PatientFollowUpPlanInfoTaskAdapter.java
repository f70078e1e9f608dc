/*
 * Binds each follow-up task of a patient's plan as one row: a numbered title, an optional start
 * time, and one section per task item. The section is chosen by taskType among medical advice,
 * article reading, visit notice and medication reminder. The four section views come from the row
 * layout, are detached at the start of every bind and re-attached in item order, so a recycled row
 * shows only the sections its task has. Each section nests its own list adapter (feedback replies,
 * articles or drugs) and, while the plan status is 3, 4 or 5, a completion badge per item. Advice
 * audio goes through the shared AudioPlayManager, whose callbacks drive the row's playing
 * animation.
 */
package com.eldaza.futang.assistant.feature.followup.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.eldaza.futang.assistant.R;
import com.eldaza.futang.assistant.feature.followup.bean.DefaultFollowUpTaskInfoBean;
import com.eldaza.futang.assistant.feature.followup.bean.MyPlanGoodInfoBean;
import com.eldaza.futang.assistant.module.audio.AudioPlayManager;
import com.eldaza.futang.assistant.module.audio.IAudioPlayListener;
import com.eldaza.futang.assistant.utils.ActivityJumpUtils;
import com.eldaza.futang.assistant.utils.NumberToChineseUtils;
import com.eldaza.futang.assistant.utils.TimeFormatUtil;

import java.util.ArrayList;
import java.util.List;

public class PatientFollowUpPlanInfoTaskAdapter extends BaseQuickAdapter<DefaultFollowUpTaskInfoBean.TaskListDTO, BaseViewHolder> {

    /**
     * Used for badge colors, nested layout managers, audio playback and opening the article page.
     */
    private Context mContext;
    // 计划状态 1 待接受 2 未接受 3 执行中 4 已完成 5 已关闭
    private int visitStatus;

    /**
     * visitStatus is set only here and has no setter, so every row of one adapter shows badges for
     * the same plan status.
     */
    public PatientFollowUpPlanInfoTaskAdapter(Context context, List<DefaultFollowUpTaskInfoBean.TaskListDTO> data, int visitStatus) {
        super(R.layout.item_follow_up_detail_task, data);
        this.mContext = context;
        this.visitStatus = visitStatus;
    }

    @Override
    protected void convert(BaseViewHolder helper, DefaultFollowUpTaskInfoBean.TaskListDTO item) {

        // The title numbers tasks by adapter position, not by any field of the item: position 0
        // passes 1 to int2chineseNum, position 2 passes 3.
        helper.setText(R.id.taskNameTv, "第" + NumberToChineseUtils.int2chineseNum(helper.getAdapterPosition() + 1) + "次任务");
        // The start-time line is hidden when executionTimeCn is null or empty, and shown again
        // otherwise so that a recycled row that had hidden it displays it.
        if (!TextUtils.isEmpty(item.executionTimeCn)) {
            helper.setText(R.id.beginTimeTv, item.executionTimeCn);
            helper.setGone(R.id.beginTimeTv, false);
        } else {
            helper.setGone(R.id.beginTimeTv, true);
        }

        ViewGroup outLayoutView = helper.getView(R.id.item_follow_up_detail_task_outer_layout);

        View medicalAdviceLayout = helper.getView(R.id.medicalAdviceLayout);// 医嘱建议
        View noticeOfAppointmentLayout = helper.getView(R.id.noticeOfAppointmentLayout);//就诊通知
        View readLayout = helper.getView(R.id.readLayout);//阅读文章
        View reminderLayout = helper.getView(R.id.reminderLayout);//用药提醒

        // Detaching all four sections first resets a recycled row; the loop below adds back one
        // section per task item, in the order of taskItemList. Each section is a single view, so a
        // task with two items of the same taskType would add an already attached view, which
        // Android rejects with an IllegalStateException that the catch below receives.
        outLayoutView.removeView(medicalAdviceLayout);
        outLayoutView.removeView(noticeOfAppointmentLayout);
        outLayoutView.removeView(readLayout);
        outLayoutView.removeView(reminderLayout);

        // Any exception in the loop, including one from a null taskItemList or a null content
        // part, is printed and ends binding of the remaining items, leaving the row with only the
        // sections added so far.
        try {
            for (DefaultFollowUpTaskInfoBean.TaskListDTO.TaskItemListDTO taskItemListDTO : item.taskItemList) {
                // Each branch below reads only one part of content: enjoin, articleList, notice or
                // reminder.
                DefaultFollowUpTaskInfoBean.TaskListDTO.TaskItemListDTO.Content content = taskItemListDTO.getContentEntity();
                if (taskItemListDTO.taskType == 1) { //随访建议
                    outLayoutView.addView(medicalAdviceLayout);
                    medicalAdviceLayout.setVisibility(View.VISIBLE);
                    helper.setText(R.id.medicalAdviceTv, content.enjoin.summary);
                    // 添加完成状态
                    if (visitStatus == 3 || visitStatus == 4 || visitStatus == 5) {
                        helper.setGone(R.id.tv_plan_info_edical_advice_status, false);
                        if (taskItemListDTO.finishFlag == 1) {
                            //已完成
                            helper.setTextColor(R.id.tv_plan_info_edical_advice_status, mContext.getResources().getColor(R.color.c16CC8D));
                            if (taskItemListDTO.delayedFlag == 1) {
                                helper.setText(R.id.tv_plan_info_edical_advice_status, "延期完成" + taskItemListDTO.finishTime);
                            } else {
                                helper.setText(R.id.tv_plan_info_edical_advice_status, "已完成");
                            }
                            helper.setBackgroundResource(R.id.tv_plan_info_edical_advice_status, R.drawable.shape_plan_info_status_close_bg);
                        } else {
                            helper.setText(R.id.tv_plan_info_edical_advice_status, "待完成");
                            helper.setTextColor(R.id.tv_plan_info_edical_advice_status, mContext.getResources().getColor(R.color.cFF6C00));
                            helper.setBackgroundResource(R.id.tv_plan_info_edical_advice_status, R.drawable.shape_plan_info_status_to_be_completed_bg);
                        }

                    } else {

                        helper.setGone(R.id.tv_plan_info_edical_advice_status, true);

                    }

                    LinearLayout linStartAudioPlay = (LinearLayout) helper.getView(R.id.lin_start_audio_play);
                    ImageView imagePlaying = (ImageView) helper.getView(R.id.image_Playing);
                    TextView tvAudioDuration = (TextView) helper.getView(R.id.tv_audio_duration);
                    // The duration is multiplied by 1000 before formatting, so a duration of 65 is
                    // passed to formatDateTimeLeft as 65000.
                    tvAudioDuration.setText(TimeFormatUtil.formatDateTimeLeft(content.enjoin.getDuration() * 1000, TimeFormatUtil.TimeLeft.ALL));
                    // 处理音频播放
                    if (!TextUtils.isEmpty(content.enjoin.getAudio_url())) {

                        linStartAudioPlay.setVisibility(View.VISIBLE);
                        // The animation-list resource is set before the drawable is read back, and
                        // the cast to AnimationDrawable relies on that resource.
                        imagePlaying.setImageResource(R.drawable.audio_animation_right_list);

                        AnimationDrawable animationDrawable = (AnimationDrawable) imagePlaying.getDrawable();

                        linStartAudioPlay.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // Each click starts this item's URL through the shared manager
                                // with a new listener: start runs the row's animation, and both
                                // stop and completion halt it.
                                AudioPlayManager.getInstance().startPlay(mContext, content.enjoin.getAudio_url(), new IAudioPlayListener() {

                                    @Override
                                    public void onStart(String filePath) {
                                        animationDrawable.start();
                                    }

                                    @Override
                                    public void onStop(String filePath) {
                                        animationDrawable.stop();
                                    }

                                    @Override
                                    public void onComplete(String filePath) {
                                        animationDrawable.stop();
                                    }
                                });
                            }
                        });
                    } else {
                        linStartAudioPlay.setVisibility(View.GONE);
                    }

                    // 设置回复内容
                    RecyclerView recycler_doctor_original_text = helper.getView(R.id.medicalAdvice_recyclerView);
                    // A new reply adapter is built on every bind, with replySurplusCount and
                    // visitStatus passed through. Clearing the adapter when the reply list is null
                    // keeps a recycled row from showing another item's replies.
                    if (taskItemListDTO.feedbackReplyList != null) {
                        FeedbackReplyListAdapter feedbackReplyListAdapter = new FeedbackReplyListAdapter(mContext, taskItemListDTO.feedbackReplyList, taskItemListDTO.replySurplusCount, visitStatus);
                        recycler_doctor_original_text.setLayoutManager(new LinearLayoutManager(mContext));
                        recycler_doctor_original_text.setAdapter(feedbackReplyListAdapter);
                    } else {
                        recycler_doctor_original_text.setAdapter(null);
                    }
                } else if (taskItemListDTO.taskType == 2) {//阅读文章
                    outLayoutView.addView(readLayout);
                    readLayout.setVisibility(View.VISIBLE);
                    // 添加完成状态
                    if (visitStatus == 3 || visitStatus == 4 || visitStatus == 5) {
                        helper.setGone(R.id.tv_plan_info_article_status, false);
                        if (taskItemListDTO.finishFlag == 1) {
                            //已完成
                            helper.setTextColor(R.id.tv_plan_info_article_status, mContext.getResources().getColor(R.color.c16CC8D));
                            if (taskItemListDTO.delayedFlag == 1) {
                                helper.setText(R.id.tv_plan_info_article_status, "延期完成" + taskItemListDTO.finishTime);
                            } else {
                                helper.setText(R.id.tv_plan_info_article_status, "已完成");
                            }
                            helper.setBackgroundResource(R.id.tv_plan_info_article_status, R.drawable.shape_plan_info_status_close_bg);
                        } else {
                            helper.setText(R.id.tv_plan_info_article_status, "待完成");
                            helper.setTextColor(R.id.tv_plan_info_article_status, mContext.getResources().getColor(R.color.cFF6C00));
                            helper.setBackgroundResource(R.id.tv_plan_info_article_status, R.drawable.shape_plan_info_status_to_be_completed_bg);
                        }
                    } else {
                        helper.setGone(R.id.tv_plan_info_article_status, true);
                    }
                    // The article adapter is rebuilt per bind from content.articleList; the click
                    // handler looks up that same list by position and opens its publishUrl in a
                    // web page titled "文章详情".
                    PatientFollowUpPlanInfoTaskArticleAdapter taskArticleAdapter = new PatientFollowUpPlanInfoTaskArticleAdapter(content.articleList);
                    RecyclerView articleRv = helper.getView(R.id.articleRv);
                    articleRv.setLayoutManager(new LinearLayoutManager(mContext));
                    articleRv.setAdapter(taskArticleAdapter);
                    // 添加点击事件
                    taskArticleAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            ActivityJumpUtils.openHomeWebActivity(mContext,
                                    "文章详情", content.articleList.get(position).publishUrl);
                        }
                    });
                } else if (taskItemListDTO.taskType == 3) {//就诊通知
                    outLayoutView.addView(noticeOfAppointmentLayout);
                    noticeOfAppointmentLayout.setVisibility(View.VISIBLE);
                    // 添加完成状态
                    if (visitStatus == 3 || visitStatus == 4 || visitStatus == 5) {
                        helper.setGone(R.id.tv_plan_info_appointment_ways_status, false);
                        if (taskItemListDTO.finishFlag == 1) {
                            //已完成
                            helper.setTextColor(R.id.tv_plan_info_appointment_ways_status, mContext.getResources().getColor(R.color.c16CC8D));
                            if (taskItemListDTO.delayedFlag == 1) {
                                helper.setText(R.id.tv_plan_info_appointment_ways_status, "延期完成" + taskItemListDTO.finishTime);
                            } else {
                                helper.setText(R.id.tv_plan_info_appointment_ways_status, "已完成");
                            }
                            helper.setBackgroundResource(R.id.tv_plan_info_appointment_ways_status, R.drawable.shape_plan_info_status_close_bg);
                        } else {
                            helper.setText(R.id.tv_plan_info_appointment_ways_status, "待完成");
                            helper.setTextColor(R.id.tv_plan_info_appointment_ways_status, mContext.getResources().getColor(R.color.cFF6C00));
                            helper.setBackgroundResource(R.id.tv_plan_info_appointment_ways_status, R.drawable.shape_plan_info_status_to_be_completed_bg);
                        }
                    } else {
                        helper.setGone(R.id.tv_plan_info_appointment_ways_status, true);
                    }
                    // A non-empty typeCn is shown as is; otherwise type 1 maps to "医院门诊" and any
                    // other value, 0 included, maps to "在线问诊".
                    if (!TextUtils.isEmpty(content.notice.typeCn)) {
                        helper.setText(R.id.appointmentWaysTv, content.notice.typeCn);
                    } else {
                        helper.setText(R.id.appointmentWaysTv, content.notice.type == 1 ? "医院门诊" : "在线问诊");
                    }
                    String inspects = content.notice.inspect;
                    helper.setText(R.id.examinationItemsTv, inspects);
                    helper.setText(R.id.appointmentDescTv, content.notice.summary);
                    helper.setText(R.id.riskDescTv, content.notice.risk);


                } else if (taskItemListDTO.taskType == 4) {//用药提醒
                    outLayoutView.addView(reminderLayout);
                    reminderLayout.setVisibility(View.VISIBLE);
                    // 添加完成状态
                    if (visitStatus == 3 || visitStatus == 4 || visitStatus == 5) {
                        helper.setGone(R.id.tv_plan_info_reminder_status, false);
                        if (taskItemListDTO.finishFlag == 1) {
                            //已完成
                            helper.setTextColor(R.id.tv_plan_info_reminder_status, mContext.getResources().getColor(R.color.c16CC8D));
                            if (taskItemListDTO.delayedFlag == 1) {
                                helper.setText(R.id.tv_plan_info_reminder_status, "延期完成" + taskItemListDTO.finishTime);
                            } else {
                                helper.setText(R.id.tv_plan_info_reminder_status, "已完成");
                            }
                            helper.setBackgroundResource(R.id.tv_plan_info_reminder_status, R.drawable.shape_plan_info_status_close_bg);
                        } else {
                            helper.setText(R.id.tv_plan_info_reminder_status, "待完成");
                            helper.setTextColor(R.id.tv_plan_info_reminder_status, mContext.getResources().getColor(R.color.cFF6C00));
                            helper.setBackgroundResource(R.id.tv_plan_info_reminder_status, R.drawable.shape_plan_info_status_to_be_completed_bg);
                        }
                    } else {
                        helper.setGone(R.id.tv_plan_info_reminder_status, true);
                    }
                    helper.setText(R.id.tv_task_type_reminder_tips, content.reminder.medicalRemind);
                    // 药物列表
                    List<MyPlanGoodInfoBean> drugsList = new ArrayList<>();
                    if (content.reminder.drug != null) {
                        drugsList.addAll(content.reminder.drug);
                    }
                    if (content.reminder.health_product != null) {
                        drugsList.addAll(content.reminder.health_product);
                    }
                    RecyclerView drugsRv = helper.getView(R.id.recycler_send_task_type_reminder);
                    drugsRv.setLayoutManager(new LinearLayoutManager(mContext));
                    // A new drug adapter is built on every bind over this freshly merged list.
                    MyPlanDrugsAdapter myPlanDrugsAdapter = new MyPlanDrugsAdapter(mContext, drugsList);
                    drugsRv.setAdapter(myPlanDrugsAdapter);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}

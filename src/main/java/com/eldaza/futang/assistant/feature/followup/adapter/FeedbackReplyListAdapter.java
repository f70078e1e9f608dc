/*
 * Binds a feedback thread in which each row is either a patient report or a doctor reply, chosen
 * by the bean's type. Patient rows show text and image and video grids, open a photo viewer or
 * video player on tap, and may offer a reply button. Doctor rows show text, a time description and
 * a list of voice clips. The remaining reply count and the visit status are fixed at construction
 * and apply to every patient row.
 */
package com.eldaza.futang.assistant.feature.followup.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.eldaza.futang.assistant.R;
import com.eldaza.futang.assistant.feature.followup.bean.FeedbackReplyBean;
import com.eldaza.futang.assistant.feature.photo.PhotoViewActivity;
import com.eldaza.futang.assistant.utils.ActivityJumpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 反馈回复列表适配器
 */
public class FeedbackReplyListAdapter extends BaseQuickAdapter<FeedbackReplyBean, BaseViewHolder> {

    private Context mContext;
    /**
     * Replies still allowed; the reply button needs this to be above 0.
     */
    private int replySurplusCount;
    /**
     * Only the values 3 and 4 allow the reply button.
     */
    private int visitStatus;


    public FeedbackReplyListAdapter(Context context, List<FeedbackReplyBean> feedbackReplyBeanList, int replySurplusCount,int visitStatus) {
        super(R.layout.view_feed_back_reply_item, feedbackReplyBeanList);
        mContext = context;
        this.replySurplusCount=replySurplusCount;
        this.visitStatus=visitStatus;
    }

    @Override
    protected void convert(BaseViewHolder helper, FeedbackReplyBean item) {

        // Type 1 shows the patient block and hides the doctor block, and type 2 does the reverse.
        if (item.type == 1) {
            // setGone takes whether to hide the view, so false here shows the patient block.
            helper.setGone(R.id.lin_patient_reply, false);
            helper.setGone(R.id.lin_doctor_reply, true);
            helper.setText(R.id.tv_pat_reply_title, "第" + item.frequency + "次康复情况反馈");
            helper.setText(R.id.tv_pat_reply_content, item.text);
            RecyclerView videosResp_recyclerView = helper.getView(R.id.videosResp_RecyclerView);
            MediaInfoAdapter videosAdapter = new MediaInfoAdapter(item.videosResp, mContext, 1);
            // Media show in three-column grids, with adapters built fresh on each bind.
            videosResp_recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
            videosResp_recyclerView.setAdapter(videosAdapter);
            videosAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                    // Tapping a video opens the player with that video's picUrl.
                    ActivityJumpUtils.openVideoViewActivity(mContext, item.videosResp.get(position).picUrl);
                }
            });
            RecyclerView imgsResp_recyclerView = helper.getView(R.id.imgsResp_RecyclerView);
            MediaInfoAdapter imgsAdapter = new MediaInfoAdapter(item.imgsResp, mContext, 0);
            imgsResp_recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
            imgsResp_recyclerView.setAdapter(imgsAdapter);
            imgsAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {

                    // Collects every image URL so the viewer can page through all of them from the
                    // tapped index, e.g. tapping the second of three opens at position 1.
                    ArrayList<String> urls = new ArrayList<>();
                    for (int i = 0; i < item.imgsResp.size(); i++) {
                        urls.add(item.imgsResp.get(i).picUrl);
                    }
                    Intent intent = new Intent(mContext, PhotoViewActivity.class);
                    intent.putStringArrayListExtra("imgList", urls);
                    intent.putExtra("position", position);
                    mContext.startActivity(intent);
                }
            });

            TextView tvMedicalAdviceDoctorReplyPat = helper.getView(R.id.tv_medicalAdvice_doctor_reply_pat);

            // The button shows only when visitStatus is 3 or 4 and replies remain, e.g. status 4
            // with 2 left shows the count 2; every path sets visibility because holders are
            // recycled.
            if(visitStatus==4||visitStatus==3){
                if (replySurplusCount > 0) {
                    tvMedicalAdviceDoctorReplyPat.setVisibility(View.VISIBLE);
                    tvMedicalAdviceDoctorReplyPat.setText("回复患者（剩余" + replySurplusCount + "次）");
                    tvMedicalAdviceDoctorReplyPat.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                           // Passes the plan, task, task item and feedback ids to the reply
                           // screen.
                           ActivityJumpUtils.openDoctorReplyPatActivity(mContext,item.planId,item.taskId,item.taskItemId,item.id);
                        }
                    });
                } else {
                    tvMedicalAdviceDoctorReplyPat.setVisibility(View.GONE);
                }
            }else{
                tvMedicalAdviceDoctorReplyPat.setVisibility(View.GONE);
            }
        } else if (item.type == 2) {
            helper.setGone(R.id.lin_patient_reply, true);
            helper.setGone(R.id.lin_doctor_reply, false);
            helper.setText(R.id.tv_doctor_reply, item.text);
            helper.setText(R.id.tv_createDesc,item.createDesc);
            helper.setText(R.id.tv_doctor_reply_title, "第" + item.frequency + "次医生回复");
            RecyclerView voicesResp_recyclerView = helper.getView(R.id.voicesResp_RecyclerView);
            // A doctor reply lists its audio clips vertically.
            VoiceInfoAdapter voicesAdapter = new VoiceInfoAdapter(item.audiosResp, mContext);
            voicesResp_recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            voicesResp_recyclerView.setAdapter(voicesAdapter);
        }
    }

}

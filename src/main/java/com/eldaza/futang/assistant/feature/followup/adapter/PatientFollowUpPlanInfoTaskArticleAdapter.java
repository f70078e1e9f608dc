/*
 * Lists the articles of a reading task by title only; the task adapter that creates it attaches
 * the click listener that opens each article.
 */
package com.eldaza.futang.assistant.feature.followup.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.eldaza.futang.assistant.R;
import com.eldaza.futang.assistant.feature.followup.bean.HealthAeticleBean;

import java.util.List;

public class PatientFollowUpPlanInfoTaskArticleAdapter extends BaseQuickAdapter<HealthAeticleBean, BaseViewHolder> {

    public PatientFollowUpPlanInfoTaskArticleAdapter(List<HealthAeticleBean> data) {
        super(R.layout.item_follow_up_plan_info_task_article, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HealthAeticleBean item) {
        //文章标题
        helper.setText(R.id.articleTitleTv, item.articleTitle);
    }
}

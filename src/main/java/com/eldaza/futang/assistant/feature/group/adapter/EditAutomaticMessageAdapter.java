/*
 * Renders a list of automatic messages and picks how each row looks from its message type string.
 * Plain text rows hide the heading and icon. Article and questionnaire rows show a fixed heading
 * and load the bean's icon through GlideUtils. The stored context is used only for that image
 * load.
 */
package com.eldaza.futang.assistant.feature.group.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.eldaza.futang.assistant.R;
import com.eldaza.futang.assistant.feature.group.bean.EditMessageBean;
import com.eldaza.futang.assistant.utils.GlideUtils;

import java.util.List;

/**
 * 分组编辑消息列表Adapter
 */
public class EditAutomaticMessageAdapter extends BaseQuickAdapter<EditMessageBean, BaseViewHolder> {
    private android.content.Context mContext;

    public EditAutomaticMessageAdapter(Context context, List<EditMessageBean> data) {
        super(R.layout.edit_news_list_item,data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, EditMessageBean item) {
        if (null != item) {
            // Comparing against the literal first keeps a null message type from throwing. A type
            // that matches none of the three branches leaves the recycled views as an earlier row
            // set them.
            if ("TEXT".equals(item.getMsgType())){
                holder.setGone(R.id.title,true);
                holder.setGone(R.id.ic_icon,true);
                holder.setText(R.id.content,item.getTitle());
            }else if ("ARTICLE".equals(item.getMsgType())){
                holder.setGone(R.id.title,false);
                holder.setGone(R.id.ic_icon,false);
                holder.setText(R.id.title,"医生向您分享了文章");
                holder.setText(R.id.content,item.getTitle());
                GlideUtils.loadRoundCornersImage(mContext,item.getIcon(),(ImageView) holder.getView(R.id.ic_icon),0,
                        2);
            }else if ("QSA".equals(item.getMsgType())){
                // Mirrors the article branch, differing only in the heading text shown above the
                // content.
                holder.setText(R.id.title,"请填写问诊表");
                holder.setGone(R.id.title,false);
                holder.setGone(R.id.ic_icon,false);
                holder.setText(R.id.content,item.getTitle());
                GlideUtils.loadRoundCornersImage(mContext,item.getIcon(),(ImageView) holder.getView(R.id.ic_icon),0,
                        2);
            }
        }
    }
}

/*
 * Binds each article bean to one list row: the title and update time go into text views, and a
 * selection icon is drawn from the bean's publish and select state. The myArticleType given to the
 * constructor decides once, for every row, whether that icon is shown at all, while convert reads
 * only the bean and that field for each row.
 */
package com.eldaza.futang.assistant.feature.group.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.eldaza.futang.assistant.R;
import com.eldaza.futang.assistant.feature.followup.bean.HealthAeticleBean;

import java.util.List;

/**
 * 分组编辑消息 文章Adapter
 */
public class ArticleMessageAdapter extends BaseQuickAdapter<HealthAeticleBean, BaseViewHolder> {
    private Context mContext;
    /**
     * Zero shows the selection icon on every row, and any other value hides it.
     */
    private int myArticleType;

    public ArticleMessageAdapter(Context context, List<HealthAeticleBean> data,int myArticleType) {
        super(R.layout.aeticle_list_item,data);
        this.mContext = context;
        this.myArticleType = myArticleType;
    }

    @Override
    protected void convert(BaseViewHolder holder, HealthAeticleBean item) {
        if (null != item) {
            holder.setText(R.id.tv_title, item.articleTitle);
            holder.setText(R.id.tv_time, item.updateTime);
            if(myArticleType==0){
                holder.setGone(R.id.selected_iv,false);
            }else{
                holder.setGone(R.id.selected_iv,true);
            }

            // A publish value of 1 forces the unselected icon whatever isSelect returns; any other
            // value lets isSelect choose between the selected and unselected icon.
            if(item.getPublish()==1){
                holder.setBackgroundResource(R.id.selected_iv,R.mipmap.ic_dialog_un_selected);
                holder.setGone(R.id.tv_Publish,true);
            }else{
                holder.setGone(R.id.tv_Publish,true);
                if(item.isSelect()){
                    holder.setBackgroundResource(R.id.selected_iv,R.mipmap.ic_dialog_selected);
                }else{
                    holder.setBackgroundResource(R.id.selected_iv,R.mipmap.ic_dialog_un_selected);
                }
            }
        }
    }
}

/*
 * Binds a two-level list where each outer row shows an item's content as its title and holds a
 * nested vertical list of that item's children, drawn by InqDiseaseListChildAdapter. Clicking an
 * outer row reports (row position, 0, 1) to the listener. Clicking a child marks only that child
 * selected, refreshes the nested list and reports (row position, child id, 2). The item's
 * isSelected flag decides whether the nested list is shown, whether the arrow points up or down,
 * and whether the title is blue and bold. This adapter never changes an outer item's isSelected
 * itself; whoever handles the click must update the items and refresh.
 */
package com.eldaza.futang.assistant.feature.followup.utils;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.eldaza.futang.assistant.R;
import com.eldaza.futang.assistant.feature.followup.bean.InqCollectKeyValueBean;
import com.eldaza.futang.assistant.feature.followup.bean.InqMyDiseaseCollectBean;

import java.util.ArrayList;
import java.util.List;

public class InqDiseaseListAdapter extends BaseQuickAdapter<InqMyDiseaseCollectBean, BaseViewHolder> {
    /**
     * Set through setOnItemClickListener; while it is null, row and child clicks are ignored.
     */
    private OnItemClickListener onItemClickListener;
    private Context mContext;

    public InqDiseaseListAdapter(Context mContext, List<InqMyDiseaseCollectBean> data) {
        super(R.layout.inq_item_disease_seek_list, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, InqMyDiseaseCollectBean item) {
        if (item != null) {
            viewHolder.setText(R.id.tv_title, item.content);
            RecyclerView recyclerView = viewHolder.getView(R.id.child_recyclerView);
            TextView tv_title = viewHolder.getView(R.id.tv_title);
            ImageView image_more = viewHolder.getView(R.id.image_more);
            // A fresh layout manager and child adapter are made on every bind, because rows are
            // recycled and each bind must show only the current item's children.
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        // The position is read when the click happens, not captured at bind time,
                        // so it stays correct after the list shifts. The 0 means no child was
                        // picked, and type 1 marks an outer-row click.
                        onItemClickListener.onClick(viewHolder.getAdapterPosition(), 0, 1);
                    }
                }
            });
            // Shown by default, then hidden below when the item has a null or empty child list.
            image_more.setVisibility(View.VISIBLE);
            if (item.mCollectKeyValueBean != null) {
                if (item.mCollectKeyValueBean.size() > 0) {
                    image_more.setVisibility(View.VISIBLE);
                } else {
                    image_more.setVisibility(View.GONE);
                }
                //二级列表
                List<InqCollectKeyValueBean> deptsChildList = item.mCollectKeyValueBean;
                InqDiseaseListChildAdapter deptsChildAdapter = new InqDiseaseListChildAdapter(mContext, deptsChildList);
                recyclerView.setAdapter(deptsChildAdapter);
                deptsChildAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                        // Clearing every child's flag first keeps at most one child selected in
                        // this row. For example, clicking index 2 after index 0 leaves only index
                        // 2 true.
                        for (int i = 0; i < deptsChildList.size(); i++) {
                            deptsChildList.get(i).isSelected = false;
                        }
                        deptsChildList.get(position).isSelected = true;
                        if (deptsChildAdapter != null) {
                            deptsChildAdapter.notifyDataSetChanged();
                        }
                        if (onItemClickListener != null) {
                            // Type 2 marks a child click, and the child's id replaces the 0 sent
                            // for a row click.
                            onItemClickListener.onClick(viewHolder.getAdapterPosition(), deptsChildList.get(position).id, 2);
                        }
                    }
                });
            } else {
                // An empty adapter replaces any adapter left from a recycled row, so children of a
                // different item are not shown here.
                recyclerView.setAdapter(new InqDiseaseListChildAdapter(mContext, new ArrayList<>()));
                image_more.setVisibility(View.GONE);
            }
            // Both branches set visibility, arrow, colour and boldness, so a recycled row never
            // keeps the previous item's styling.
            if (item.isSelected) {
                recyclerView.setVisibility(View.VISIBLE);
                image_more.setBackgroundResource(R.mipmap.ic_arrow_top);
                tv_title.setTextColor(mContext.getResources().getColor(R.color.c2D65FF));
                tv_title.getPaint().setFakeBoldText(true);
            } else {
                recyclerView.setVisibility(View.GONE);
                image_more.setBackgroundResource(R.mipmap.ic_arrow_down);
                tv_title.setTextColor(mContext.getResources().getColor(R.color.color_default_title_text));
                tv_title.getPaint().setFakeBoldText(false);

            }

        }
    }

    /**
     * firstValue is the outer row position, TWOValue is the child id or 0, and type is 1 for a row
     * click or 2 for a child click.
     */
    public interface OnItemClickListener {
        void onClick(int firstValue, int TWOValue, int type);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}

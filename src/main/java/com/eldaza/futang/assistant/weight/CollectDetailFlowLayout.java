/*
 * Fills the flow layout with one inflated item per search-history entry, showing its text and, in
 * delete mode, its delete icon. A click on an item or on its icon reports the entry's index, id
 * and content, plus whether the items were built in delete mode. A long press reports the same
 * data to a second listener with the flag always true. The caller changes modes by calling
 * setFlowLayoutSearch again with the other type, which rebuilds every item.
 */
package com.eldaza.futang.assistant.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldaza.futang.assistant.R;
import com.eldaza.futang.assistant.weight.bean.CollectKeyValueBean;

import java.util.List;

/**
 * 搜索历史用的流式布局，即MyCollectDetailFlowLayout，另加搜索历史的设置方法。
 * OnItemClickListener / OnItemLongClickListener 继承自MyCollectDetailFlowLayout。
 */
public class CollectDetailFlowLayout extends MyCollectDetailFlowLayout {

    public CollectDetailFlowLayout(Context context) {
        super(context);
    }

    public CollectDetailFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CollectDetailFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 设置搜索历史
     *
     * @param id                  子项布局（含collect_key_tv和image_delete）
     * @param labels              数据集
     * @param onItemClickListener 点击：最后一个参数为true表示删除该项，false表示用它搜索
     * @param onItemLongClickListener 长按（调用方切换到删除模式）
     * @param type                1:正常使用，2删除模式（显示删除图标，点击即删除）
     */
    public void setFlowLayoutSearch(int id, List<CollectKeyValueBean> labels,
                                    final OnItemClickListener onItemClickListener,
                                    final OnItemLongClickListener onItemLongClickListener,
                                    final int type) {
        // Starts from an empty layout, so a repeated call such as switching to delete mode
        // replaces the items instead of appending; an empty list leaves the layout empty.
        removeAllViews();
        for (int i = 0; i < labels.size(); i++) {
            View childView = LayoutInflater.from(getContext()).inflate(id, this, false);
            TextView keyTv = childView.findViewById(R.id.collect_key_tv);
            ImageView deleteIv = childView.findViewById(R.id.image_delete);
            final CollectKeyValueBean keyValueBean = labels.get(i);
            keyTv.setText(keyValueBean.content);
            deleteIv.setVisibility(type == 2 ? View.VISIBLE : View.GONE);

            // 位置即数据集中的下标
            final int position = i;
            OnClickListener clickListener = new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position, keyValueBean.id, keyValueBean.content, type == 2);
                    }
                }
            };
            childView.setOnClickListener(clickListener);
            // The icon shares the item's listener, so tapping either one reports the same index
            // and id; the flag is true only when type is 2.
            deleteIv.setOnClickListener(clickListener);
            childView.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (onItemLongClickListener != null) {
                        onItemLongClickListener.onItemClick(position, keyValueBean.id, keyValueBean.content, true);
                    }
                    // Returning true consumes the long press, so the click listener does not also
                    // fire when the finger lifts.
                    return true;
                }
            });
            // The item is inflated unattached and added here with WRAP_CONTENT params, which take
            // the place of any params from the item layout's root.
            addView(childView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            ));
        }
    }
}

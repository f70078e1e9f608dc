/*
 * Builds one selectable TextView per label and flips a view's selected state on each click,
 * reporting the new state with the label's index, id and content. Selection lives in the child
 * views. The beans' isSelected only seeds the state when the labels are set, and clicks do not
 * write back to them. getSelectedList pairs children with the stored list by index, so that list
 * must stay in step with the children.
 */
package com.eldaza.futang.assistant.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eldaza.futang.assistant.weight.bean.CollectKeyValueBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 可多选的标签流式布局（分组、疾病标签、自定义标签）：
 * 点击子项切换选中状态并回调，getSelectedList返回选中项的id
 */
public class CollectFlowLayout extends MyCollectDetailFlowLayout {

    /**
     * Starts empty so getSelectedList and selectNone work before labels are set; after
     * setFlowLayoutOnLabel it refers to the caller's own list object.
     */
    private List<CollectKeyValueBean> mLabels = new ArrayList<>();

    public CollectFlowLayout(Context context) {
        this(context, null);
    }

    public CollectFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CollectFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 标签全部显示（外层ScrollView滚动），不限制行数
        setMaxLine(Integer.MAX_VALUE);
    }

    /**
     * 设置标签，isSelected为true的项初始为选中
     *
     * @param id       子项布局，根View为TextView
     * @param labels   数据集，第i个子View对应第i项
     * @param listener 点击回调，返回点击后的选中状态
     */
    public void setFlowLayoutOnLabel(int id, List<CollectKeyValueBean> labels,
                                     final OnCustomItemClickListener listener) {
        mLabels = labels;
        removeAllViews();
        for (int i = 0; i < labels.size(); i++) {
            // The cast requires the item layout's root to be a TextView; any other root throws
            // ClassCastException here.
            final TextView childView = (TextView) LayoutInflater.from(getContext()).inflate(id, this, false);
            final CollectKeyValueBean keyValueBean = labels.get(i);
            childView.setText(keyValueBean.content);
            childView.setSelected(keyValueBean.isSelected);
            final int position = i;
            childView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    boolean selected = !view.isSelected();
                    view.setSelected(selected);
                    if (listener != null) {
                        listener.onItemClick(position, keyValueBean.id, keyValueBean.content, selected);
                    }
                }
            });
            addView(childView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            ));
        }
    }

    /**
     * 选中项的id（字符串）
     */
    @Override
    public List<String> getSelectedList() {
        List<String> selectedList = new ArrayList<>();
        // Both bounds are checked, so with 5 children and 3 labels only the first 3 children are
        // examined.
        for (int i = 0; i < getChildCount() && i < mLabels.size(); i++) {
            if (getChildAt(i).isSelected()) {
                selectedList.add(String.valueOf(mLabels.get(i).id));
            }
        }
        return selectedList;
    }

    /**
     * 全部取消选中，数据集的isSelected一并清除
     */
    @Override
    public void selectNone() {
        super.selectNone();
        // Clearing the flags as well keeps a later setFlowLayoutOnLabel with the same list from
        // preselecting the old items.
        for (int i = 0; i < mLabels.size(); i++) {
            mLabels.get(i).isSelected = false;
        }
    }

    public interface OnCustomItemClickListener {
        void onItemClick(int position, int id, String content, boolean isSelected);
    }
}

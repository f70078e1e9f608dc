/*
 * Binds the right-hand item rows of the disease screen dialog. Each row shows the item's content
 * and a selected marker. A selected item gets colour c2D65FF, fake-bold 16sp text and a visible
 * imv_selected image. Any other item gets the default title colour, normal 14sp text and a hidden
 * image.
 */
package com.eldaza.futang.assistant.feature.followup.utils;

import android.content.Context;
import android.text.TextPaint;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.eldaza.futang.assistant.R;
import com.eldaza.futang.assistant.feature.followup.bean.InqCollectKeyValueBean;

import java.util.List;

public class InqDeptScreenChildPopAdapter extends BaseQuickAdapter<InqCollectKeyValueBean, BaseViewHolder> {
    private Context mActivity;

    public InqDeptScreenChildPopAdapter(Context activity, @Nullable List<InqCollectKeyValueBean> data) {
        super(R.layout.view_standard_child_item, data);
        this.mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, InqCollectKeyValueBean item) {
        // Every property is set in both branches, so a recycled row never keeps the look of the
        // item it showed before. A null item leaves the row as it was.
        if (item != null) {
            helper.setText(R.id.title, item.content);
            TextView tv = helper.getView(R.id.title);
            TextPaint tp = tv.getPaint();
            if (item.isSelected) {
                tv.setTextColor(mActivity.getResources().getColor(R.color.c2D65FF));
                tp.setFakeBoldText(true);
                tv.setTextSize(16);
                helper.setVisible(R.id.imv_selected, true);
            } else {
                tv.setTextColor(mActivity.getResources().getColor(R.color.color_default_title_text));
                tp.setFakeBoldText(false);
                tv.setTextSize(14);
                helper.setVisible(R.id.imv_selected, false);
            }

        }

    }
}

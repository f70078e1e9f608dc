/*
 * Binds rows of InqStandardScreenBean using the view_pop_screen_item layout. A selected row shows
 * its content in colour c2D65FF, fake-bold 16sp, on a white lin_background. Any other row uses the
 * default title colour, normal 14sp, on a cEEEEEE background.
 */
package com.eldaza.futang.assistant.feature.followup.utils;

import android.content.Context;
import android.text.TextPaint;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.eldaza.futang.assistant.R;
import com.eldaza.futang.assistant.feature.followup.bean.InqStandardScreenBean;

import java.util.List;

public class InqDeptScreenPopAdapter extends BaseQuickAdapter<InqStandardScreenBean, BaseViewHolder> {
    private Context mActivity;

    public InqDeptScreenPopAdapter(Context activity, @Nullable List<InqStandardScreenBean> data) {
        super(R.layout.view_pop_screen_item, data);
        this.mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, InqStandardScreenBean item) {
        if (item != null) {
            helper.setText(R.id.title, item.content);
            TextView tv = helper.getView(R.id.title);
            TextPaint tp = tv.getPaint();
            // Selection is read through the isSelected() getter, while the child adapter reads the
            // field directly.
            if (item.isSelected()) {
                helper.setTextColor(R.id.title, mActivity.getResources().getColor(R.color.c2D65FF));
                // The background is set in both branches, so a recycled row loses any earlier
                // highlight.
                helper.getView(R.id.lin_background).setBackgroundColor(mActivity.getResources().getColor(R.color.white));
                tp.setFakeBoldText(true);
                tv.setTextSize(16);
            } else {
                helper.setTextColor(R.id.title, mActivity.getResources().getColor(R.color.color_default_title_text));
                helper.getView(R.id.lin_background).setBackgroundColor(mActivity.getResources().getColor(R.color.cEEEEEE));
                tp.setFakeBoldText(false);
                tv.setTextSize(14);
            }
        }
    }
}

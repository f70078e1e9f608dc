/*
 * Binds each CollectPatientBean to one row of a patient search list, showing the avatar, the name,
 * an age-and-gender line and patIdentity. A row shows either the bean's placeholder message or a
 * one-line flow of labels built from its disease, custom and group label lists. The label count is
 * only known once the flow layout has been filled, so a main-thread Handler checks the line count
 * 200 ms later and toggles an ellipsis view.
 */
package com.eldaza.futang.assistant.feature.search.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.eldaza.futang.assistant.R;
import com.eldaza.futang.assistant.feature.search.bean.CollectPatientBean;
import com.eldaza.futang.assistant.utils.DbDataTransformer;
import com.eldaza.futang.assistant.utils.GlideUtils;
import com.eldaza.futang.assistant.weight.CircleImageView;
import com.eldaza.futang.assistant.weight.MyCollectDetailFlowLayout;
import com.eldaza.futang.assistant.weight.bean.CollectKeyValueBean;

import java.util.ArrayList;
import java.util.List;

public class SearchPatientInfoListAdapter extends BaseQuickAdapter<CollectPatientBean, BaseViewHolder> {
    private Context mContext;
    /**
     * Bound to the main looper so the delayed visibility change runs on the UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    public SearchPatientInfoListAdapter(Context context, List<CollectPatientBean> collectPatientBeans) {
        super(R.layout.view_search_patients_item,collectPatientBeans);
        this.mContext = context;
    }

    /**
     * Called for each bound row; a null item leaves the recycled row's views as they were.
     */
    @Override
    protected void convert(BaseViewHolder helper, CollectPatientBean item) {
        if (item!=null){
            GlideUtils.loadPatImage(mContext,item.avatar,(CircleImageView) helper.getView(R.id.ivHeader));
            // Builds the second text line: age "35" becomes "35 " followed by the text
            // DbDataTransformer returns for the gender code.
            StringBuffer buffer=new StringBuffer();
            buffer.append(item.age);
            buffer.append(" ");
            buffer.append(DbDataTransformer.getGender(item.gender));
            helper.setText(R.id.tvPatName,item.patName)
                    .setText(R.id.tv_patContent,buffer.toString())
                    .setText(R.id.tv_Report,item.patIdentity) ;
            // setGone(id, true) hides a view. A value of zero shows the grey message and hides the
            // label row, and any other value does the reverse.
            if (item.showLabels==0){
                helper.setGone(R.id.lin_Flow,true);
                helper.setGone(R.id.tv_degree,false);
                helper.setText(R.id.tv_degree,item.showNullLabelsMsg);
                helper.setTextColor(R.id.tv_degree,mContext.getResources().getColor(R.color.color_c999999));
            }else {
                // Labels keep their source order and get type codes 2, 3 and 4. For example,
                // diseases ["a","b"] and groupLabels ["c"] with null custom tags give (2,a),
                // (2,b), (4,c).
                List<CollectKeyValueBean> tempList =new ArrayList<>();

                if (item.diseases!=null){
                    for (String s : item.diseases) {
                        tempList.add(new CollectKeyValueBean(2,s));
                    }
                }

                //自定义标签
                if (item.cutomTags!=null){
                    for (String s : item.cutomTags) {
                        tempList.add(new CollectKeyValueBean(3,s));
                    }
                }

                //分组标签
                if (item.groupLabels!=null){
                    for (String s : item.groupLabels) {
                        tempList.add(new CollectKeyValueBean(4,s));
                    }
                }

                helper.setGone(R.id.lin_Flow,false);
                helper.setGone(R.id.tv_degree,true);

                MyCollectDetailFlowLayout mCaseItemLabelFl = (MyCollectDetailFlowLayout) helper.getView(R.id.case_item_label_fl);
                LinearLayout lin_tags_ellipsis = (LinearLayout) helper.getView(R.id.lin_tags_ellipsis);
                mCaseItemLabelFl.setMaxLine(1);
                mCaseItemLabelFl.setFlowLayout(R.layout.view_case_item_tv, tempList);
                // Runs 200 ms after binding. If the layout reports more than one line the ellipsis
                // view is shown; otherwise it is set INVISIBLE, which still keeps its space.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mCaseItemLabelFl.getLines() > 1) {
                            //表示有多行
                            lin_tags_ellipsis.setVisibility(View.VISIBLE);
                        }else {
                            lin_tags_ellipsis.setVisibility(View.INVISIBLE);
                        }
                    }
                }, 200);
            }

        }
    }
}

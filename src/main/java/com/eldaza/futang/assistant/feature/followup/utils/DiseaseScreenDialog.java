/*
 * Shows a full-height dialog anchored to the bottom, with two lists: disease collections on the
 * left and the items of the selected collection on the right. build() must run before show() or
 * setChildList, because it creates the dialog, both adapters and the click handling. Tapping a
 * type-1 left row toggles its selection and fills the right list from that row's
 * mDiseaseValueBean. A row whose collect list exists but is empty instead asks onItemChildListener
 * for its children, which come back through setChildList. Tapping a right item reports its id and
 * content and closes the dialog. The isSelected flags of the beans passed in are changed in place.
 */
package com.eldaza.futang.assistant.feature.followup.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eldaza.futang.assistant.R;
import com.eldaza.futang.assistant.feature.followup.bean.InqCollectKeyValueBean;
import com.eldaza.futang.assistant.feature.followup.bean.InqMyDiseaseCollectBean;

import java.util.ArrayList;
import java.util.List;

public class DiseaseScreenDialog {
    private Dialog dialog;
    private Context context;
    private boolean isShowing = false;
    private InqDiseaseListAdapter mDiseaseListAdapter;
    private InqDeptScreenChildPopAdapter standardScreenChildPopAdapter;

    private List<InqMyDiseaseCollectBean> mMyDiseaseCollectList;
    /**
     * -100 means no left row is selected. It is only compared with adapter positions, so it never
     * matches a real row.
     */
    private int mDiseasePosition = -100;
    /**
     * This list backs the right-hand adapter. It is cleared and refilled in place, never replaced,
     * so notifyDataSetChanged shows the new contents.
     */
    private List<InqCollectKeyValueBean> mDiseaseAllBeanList = new ArrayList<>();

    private OnDismissClickListener onDismissClickListener;
    private OnItemClickListener onItemClickListener;
    private OnItemChildListener onItemChildListener;

    public DiseaseScreenDialog(Context context, List<InqMyDiseaseCollectBean> diseaseCollectBeans) {
        this.context = context;
        mMyDiseaseCollectList = diseaseCollectBeans;
    }

    public DiseaseScreenDialog build() {
        dialog = new Dialog(context, R.style.Screen_Dialog_Style);
        final View view = LayoutInflater.from(context).inflate(R.layout.view_dialog_screen_laytout, null);
        ImageView imnRightBack = view.findViewById(R.id.image_cancle);
        imnRightBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        RecyclerView recyclerViewLeft = view.findViewById(R.id.recyclerView_left);

        RecyclerView recyclerViewRight = view.findViewById(R.id.recyclerView_right);
        mDiseaseListAdapter = new InqDiseaseListAdapter(context, mMyDiseaseCollectList);
        recyclerViewLeft.setLayoutManager(new LinearLayoutManager(context));
        recyclerViewLeft.setAdapter(mDiseaseListAdapter);
        // Restores a selection made earlier. If several beans are flagged, the last one wins
        // because the list is cleared for each. Value beans take precedence over collect beans.
        for (int i = 0; i < mMyDiseaseCollectList.size(); i++) {
            InqMyDiseaseCollectBean diseaseCollectBean = this.mMyDiseaseCollectList.get(i);
            if (diseaseCollectBean.isSelected) {
                mDiseasePosition = i;
                mDiseaseAllBeanList.clear();
                if (diseaseCollectBean.mDiseaseValueBean != null) {
                    mDiseaseAllBeanList.addAll(diseaseCollectBean.mDiseaseValueBean);
                } else if (diseaseCollectBean.mCollectKeyValueBean != null) {
                    mDiseaseAllBeanList.addAll(diseaseCollectBean.mCollectKeyValueBean);
                }
            }
        }
        standardScreenChildPopAdapter = new InqDeptScreenChildPopAdapter(context, mDiseaseAllBeanList);
        recyclerViewRight.setLayoutManager(new LinearLayoutManager(context));
        recyclerViewRight.setAdapter(standardScreenChildPopAdapter);
        standardScreenChildPopAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (onItemClickListener!=null){
                    // position indexes mDiseaseAllBeanList, which is the right adapter's data.
                    onItemClickListener.onItemClickClick(mDiseaseAllBeanList.get(position).id,mDiseaseAllBeanList.get(position).content);
                }
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        mDiseaseListAdapter.setOnItemClickListener(new InqDiseaseListAdapter.OnItemClickListener() {
            @Override
            public void onClick(int pos, int collectId, int type) {
                // Type 1 marks a disease-collection row. Any other type forwards collectId
                // straight to onItemChildListener.
                if (1 == type) {
                    // Tapping the selected row again deselects it. Tapping a different row clears
                    // every row's flag and every collect item's flag, then selects the tapped row.
                    if (mDiseasePosition == pos) {
                        mMyDiseaseCollectList.get(pos).isSelected = false;
                        mDiseasePosition = -100;
                    } else {
                        for (int i = 0; i < mMyDiseaseCollectList.size(); i++) {
                            mMyDiseaseCollectList.get(i).isSelected = false;
                            List<InqCollectKeyValueBean> inqCollectKeyValueBeans = mMyDiseaseCollectList.get(i).mCollectKeyValueBean;
                            if (inqCollectKeyValueBeans != null) {
                                for (int i1 = 0; i1 < mMyDiseaseCollectList.get(i).mCollectKeyValueBean.size(); i1++) {
                                    mMyDiseaseCollectList.get(i).mCollectKeyValueBean.get(i1).isSelected = false;
                                }
                            }
                        }
                        mMyDiseaseCollectList.get(pos).isSelected = true;
                        mDiseasePosition = pos;
                    }
                    mDiseaseListAdapter.notifyDataSetChanged();
                    // The right list is emptied and refreshed first, so a row with no value beans
                    // leaves it blank.
                    mDiseaseAllBeanList.clear();
                    standardScreenChildPopAdapter.notifyDataSetChanged();
                    // This also runs after a deselect, so a deselected row with value beans still
                    // fills the right list. For example, a row with 3 value beans shows all 3
                    // unselected, while a row with an empty collect list triggers onItemChild with
                    // the row's id.
                    if (mMyDiseaseCollectList.get(pos).mDiseaseValueBean != null && mMyDiseaseCollectList.get(pos).mDiseaseValueBean.size() > 0) {
                        mDiseaseAllBeanList.addAll(mMyDiseaseCollectList.get(pos).mDiseaseValueBean);
                        for (int i = 0; i < mDiseaseAllBeanList.size(); i++) {
                            mDiseaseAllBeanList.get(i).isSelected = false;
                        }
                        if (standardScreenChildPopAdapter != null) {
                            standardScreenChildPopAdapter.notifyDataSetChanged();
                        }
                    } else if ((mMyDiseaseCollectList.get(pos).mCollectKeyValueBean != null) && (mMyDiseaseCollectList
                        .get(pos).mCollectKeyValueBean.size() == 0)) {
                        if (onItemChildListener != null) {
                            onItemChildListener.onItemChild(mMyDiseaseCollectList.get(pos).id);
                        }
                    }
                } else {
                    if (onItemChildListener != null) {
                        onItemChildListener.onItemChild(collectId);
                    }
                }
            }

        });

        dialog.setContentView(view);
        // Touching outside does not close the dialog, but Back does. The close icon and item taps
        // both go through dismiss, which fires the listener below.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        if (dialog != null) {
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // isShowing is reset here, so every way of dismissing keeps it in step with
                    // the dialog.
                    isShowing = false;
                    if (onDismissClickListener != null) {
                        onDismissClickListener.onDismissClick();
                    }
                }
            });
        }
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.AnimBottom);
        WindowManager.LayoutParams params = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        // The window spans the full display width and matches the parent's height, and it animates
        // in with the AnimBottom style.
        params.width = window.getWindowManager().getDefaultDisplay().getWidth();
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        return this;
    }

    public void setChildList(List<InqCollectKeyValueBean> childList) {
        // Old items are cleared only when both childList and the adapter are non-null. The new
        // items are then appended and the right list is refreshed, so build() must have run first.
        if ((childList != null) & (standardScreenChildPopAdapter != null)) {
            mDiseaseAllBeanList.clear();
        }
        mDiseaseAllBeanList.addAll(childList);
        standardScreenChildPopAdapter.notifyDataSetChanged();
    }

    public void show() {
        // dialog exists only after build().
        dialog.show();
        isShowing = true;
    }

    public boolean isShowing() {
        return isShowing;
    }

    public interface OnDismissClickListener {
        void onDismissClick();
    }

    public void setOnDismissClickListener(OnDismissClickListener onDismissClickListener) {
        this.onDismissClickListener = onDismissClickListener;
    }

    public interface OnItemClickListener {
        /**
         * Receives the id and content of the tapped right-hand item.
         */
        void onItemClickClick(int collectId,String title);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    public interface OnItemChildListener {
        /**
         * Asked to supply child items for a collection id, either from a non-type-1 row or from a
         * type-1 row with an empty collect list.
         */
        void onItemChild(int collectId);
    }

    public void setOnItemChildListener(OnItemChildListener onItemClickListener) {
        this.onItemChildListener = onItemClickListener;
    }
}

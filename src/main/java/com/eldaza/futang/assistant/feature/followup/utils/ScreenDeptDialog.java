/*
 * Builds a full-width, bottom-anchored dialog with two lists side by side: the left shows
 * InqStandardScreenBean departments and the right shows the children of the selected one. build()
 * must run before show(), since it creates the dialog, fills the right list from the entry already
 * marked selected, and wires all clicks. Picking on the left moves the selection and refills
 * collectChildBeans in place, so the right adapter, which holds that same list, only needs a
 * refresh. Picking on the right reports an id and a name to OnItemClickListener and dismisses the
 * dialog. Dismissal clears isShowing and calls OnDismissClickListener.
 */
package com.eldaza.futang.assistant.feature.followup.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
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
import com.eldaza.futang.assistant.feature.followup.bean.InqStandardScreenBean;

import java.util.ArrayList;
import java.util.List;

public class ScreenDeptDialog {

    private Context context;
    private Dialog dialog;
    /**
     * Tracked by show() and the dismiss listener rather than read from the Dialog itself.
     */
    private boolean isShowing = false;

    private OnItemClickListener onItemClickListener;
    private OnDismissClickListener onDismissClickListener;

    private List<InqStandardScreenBean> list;
    private InqDeptScreenPopAdapter standardScreenPopAdapter;
    private InqDeptScreenChildPopAdapter standardScreenChildPopAdapter;
    /**
     * Backing list of the right adapter. It is only cleared and refilled, never reassigned, so the
     * adapter always sees the current contents.
     */
    private List<InqCollectKeyValueBean> collectChildBeans = new ArrayList<>();
    /**
     * Name and id of the currently selected left entry; they decide which name is reported when a
     * right entry has the same id.
     */
    private String mScreenDeptStr = "";
    private int mScreenDeptId = 0;


    public ScreenDeptDialog(Context context, List<InqStandardScreenBean> list) {
        this.context = context;
        this.list = list;
    }

    public ScreenDeptDialog build() {
        dialog = new Dialog(context, R.style.Screen_Dialog_Style);
        View view = LayoutInflater.from(context).inflate(R.layout.view_dialog_screen_laytout, null);
        ImageView image_cancle = view.findViewById(R.id.image_cancle);
        image_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        //左侧Recyclerview
        RecyclerView recyclerView_left = view.findViewById(R.id.recyclerView_left);
        //右侧Recyclerview
        RecyclerView recyclerView_right = view.findViewById(R.id.recyclerView_right);


        standardScreenPopAdapter = new InqDeptScreenPopAdapter(context, list);
        recyclerView_left.setLayoutManager(new LinearLayoutManager(context));
        recyclerView_left.setAdapter(standardScreenPopAdapter);

        // The right list and its click handling are set up only when there is at least one
        // department.
        if (list.size() > 0) {
            collectChildBeans.clear();
            for (int i = 0; i < list.size(); i++) {
                // An entry marked selected but with a null child list is skipped entirely, so its
                // name and id are not recorded. If several entries qualify, all their children are
                // added and the last one's name and id remain.
                if (list.get(i).isSelected() && list.get(i).getCollectChildBeans() != null) {
                    collectChildBeans.addAll(list.get(i).getCollectChildBeans());
                    mScreenDeptStr = list.get(i).content;
                    mScreenDeptId = list.get(i).id;
                }
            }
            standardScreenChildPopAdapter = new InqDeptScreenChildPopAdapter(context, collectChildBeans);
            recyclerView_right.setLayoutManager(new LinearLayoutManager(context));
            recyclerView_right.setAdapter(standardScreenChildPopAdapter);
            standardScreenChildPopAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    // With no listener set, a right-side click does nothing: no selection change
                    // and no dismiss.
                    if (onItemClickListener != null) {
                        for (int i = 0; i < collectChildBeans.size(); i++) {
                            collectChildBeans.get(i).isSelected = false;
                        }
                        collectChildBeans.get(position).isSelected = true;
                        // When the picked child's id equals the selected department's id, the
                        // department name is reported unless it is empty. For example, with
                        // department id 5 "A", a child with id 5 reports (5, "A"), while a child
                        // with id 7 reports its own content.
                        if (mScreenDeptId == collectChildBeans.get(position).id) {
                            if (!TextUtils.isEmpty(mScreenDeptStr)) {
                                onItemClickListener.onClick(collectChildBeans.get(position).id, mScreenDeptStr);
                            } else {
                                onItemClickListener.onClick(collectChildBeans.get(position).id, collectChildBeans.get(position).content);
                            }
                        } else {
                            onItemClickListener.onClick(collectChildBeans.get(position).id, collectChildBeans.get(position).content);
                        }
                        standardScreenChildPopAdapter.notifyDataSetChanged();
                        dialog.dismiss();
                    }

                }
            });

        }


        standardScreenPopAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Clearing all flags before setting one keeps a single left entry selected.
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setSelected(false);
                }
                list.get(position).setSelected(true);
                mScreenDeptStr = list.get(position).content;
                mScreenDeptId = list.get(position).id;
                standardScreenPopAdapter.notifyDataSetChanged();
                // When the new entry has a null child list, the right list is left as it was, even
                // though the stored name and id now belong to the new entry.
                if (list.get(position).getCollectChildBeans() != null) {
                    collectChildBeans.clear();
                    if (list.get(position) != null && list.get(position).getCollectChildBeans() != null) {
                        // The new entry's children start unselected, so no right row appears
                        // pre-picked.
                        for (int i = 0; i < list.get(position).getCollectChildBeans().size(); i++) {
                            list.get(position).getCollectChildBeans().get(i).isSelected = false;
                        }
                    }
                    // Refills the shared list in place, so notifying the right adapter is enough
                    // to show the new children.
                    collectChildBeans.addAll(list.get(position).getCollectChildBeans());
                    standardScreenChildPopAdapter.notifyDataSetChanged();
                }
            }
        });

        dialog.setContentView(view);
        // Touches outside do not close the dialog, but the back key does.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);

        if (dialog != null) {
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    isShowing = false;
                    if (onDismissClickListener != null) {
                        onDismissClickListener.onDismissClick();
                    }

                }
            });
        }

        Window dialogWindow = dialog.getWindow();
        dialogWindow.setWindowAnimations(R.style.AnimBottom);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.BOTTOM);  //此处可以设置dialog显示的位置
        // Width matches the display width and height fills the parent, with the window anchored at
        // the bottom and using the AnimBottom animation.
        lp.width = (int) (dialogWindow.getWindowManager().getDefaultDisplay().getWidth());
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);

        return this;
    }

    /**
     * Needs build() to have run, because the dialog field is created there.
     */
    public void show() {
        this.dialog.show();
        isShowing = true;

    }

    public boolean isShowing() {
        return isShowing;
    }

    public interface OnDismissClickListener {
        void onDismissClick();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Receives the picked right entry's id and a name, which may be the department's name as
     * chosen in the right-side click handler.
     */
    public interface OnItemClickListener {
        void onClick(int id, String name);
    }


    public void setOnDismissClickListener(OnDismissClickListener onDismissClickListener) {
        this.onDismissClickListener = onDismissClickListener;
    }

}

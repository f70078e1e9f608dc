/*
 * Lists a group's automatic reply messages and lets the user delete, edit or add them. Two
 * presenters share this activity as their view. The edit presenter loads the message list on every
 * onResume and after each delete, and also fetches the available message types. The set-up
 * presenter deletes messages. setData refills the list that the adapter shows and hides the add
 * controls once three messages exist. Adding starts from a popup of message types built in
 * setMsgTypeData. Both adding and editing open the text or article screens, and the list reloads
 * when this screen resumes.
 */
package com.eldaza.futang.assistant.feature.group;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.eldaza.futang.assistant.R;
import com.eldaza.futang.assistant.base.BaseActivity;
import com.eldaza.futang.assistant.databinding.ActivityEditAutomaticMessageBinding;
import com.eldaza.futang.assistant.feature.group.adapter.EditAutomaticMessageAdapter;
import com.eldaza.futang.assistant.feature.group.adapter.SelectPopwindowAdapetr;
import com.eldaza.futang.assistant.feature.group.bean.CheckMsgTypeBean;
import com.eldaza.futang.assistant.feature.group.bean.EditMessageBean;
import com.eldaza.futang.assistant.feature.group.presenter.AEditMessagePresenter;
import com.eldaza.futang.assistant.feature.group.presenter.ASetUpMessagePresenter;
import com.eldaza.futang.assistant.feature.group.presenter.EditMessagePresenterImpl;
import com.eldaza.futang.assistant.feature.group.presenter.SetUpMessagePresenterImpl;
import com.eldaza.futang.assistant.feature.group.view.IEditMessageView;
import com.eldaza.futang.assistant.feature.group.view.ISetUpMessageView;
import com.eldaza.futang.assistant.utils.dialog.BchMaterialDialog;
import com.eldaza.futang.assistant.weight.CustomPopWindow;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述:编辑自动回复消息
 **/
public class EditAutomaticMessageActivity extends BaseActivity implements IEditMessageView, ISetUpMessageView {

    private ActivityEditAutomaticMessageBinding binding;

    /**
     * Loads the message list and the message types, and reports them through setData and
     * setMsgTypeData.
     */
    private AEditMessagePresenter mAEditMessagePresenter;
    /**
     * Used here only for deleting; deleteSuccess then triggers a reload through the edit
     * presenter.
     */
    private ASetUpMessagePresenter mASetUpMessagePresenter;

    //适配器
    private EditAutomaticMessageAdapter mEditAutomaticMessageAdapetr;
    /**
     * Defaults to 0 when the intent has no "groupId" extra.
     */
    private int mGroupId;
    /**
     * The adapter is given this same instance, so it is only cleared and refilled in place, never
     * reassigned.
     */
    private List<EditMessageBean> mEditMessageBeans = new ArrayList<>();

    //弹窗
    private CustomPopWindow mCustomPopWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEditAutomaticMessageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();
    }

    @Override
    public void initViews() {
        binding.commonTitleView.mBackIv.setVisibility(View.VISIBLE);
        binding.commonTitleView.mBackIv.setVisibility(View.VISIBLE);
        // Both presenters attach this activity before any listener or onResume can call them.
        mAEditMessagePresenter = new EditMessagePresenterImpl();
        mAEditMessagePresenter.attach(this);
        mAEditMessagePresenter.onCreate(null);

        mASetUpMessagePresenter = new SetUpMessagePresenterImpl();
        mASetUpMessagePresenter.attach(this);
        mASetUpMessagePresenter.onCreate(null);

        binding.commonTitleView.mBackIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        Intent intent = getIntent();
        if (intent != null) {
            mGroupId = intent.getIntExtra("groupId", 0);
        }

        mEditAutomaticMessageAdapetr = new EditAutomaticMessageAdapter(this, mEditMessageBeans);
        binding.editAutomaticMessageRecycle.setLayoutManager(new LinearLayoutManager(this));
        binding.editAutomaticMessageRecycle.setAdapter(mEditAutomaticMessageAdapetr);
        // Child clicks fire only for the views registered here, and position indexes
        // mEditMessageBeans.
        mEditAutomaticMessageAdapetr.addChildClickViewIds(R.id.tv_delete, R.id.tv_edit);
        mEditAutomaticMessageAdapetr.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                if (id == R.id.tv_delete) {
                    showDialog(EditAutomaticMessageActivity.this, position);
                } else if (id == R.id.tv_edit) {
                    // TEXT messages are edited by passing the whole bean, and the cast requires
                    // EditMessageBean to be Serializable.
                    if (
                            ("TEXT").equals(mEditMessageBeans.get(position).getMsgType())
                    ) {
                        Intent intent = new Intent(EditAutomaticMessageActivity.this, AddTextMessageActivity.class);
                        intent.putExtra("bean", (Serializable) mEditMessageBeans.get(position));
                        intent.putExtra("groupId", mGroupId);
                        startActivity(intent);
                    } else if (
                            ("ARTICLE").equals(mEditMessageBeans.get(position).getMsgType())
                    ) {
                        // Passes the existing message id as "msgId", unlike the popup's ARTICLE
                        // path, which puts no msgId extra.
                        Intent intent = new Intent(EditAutomaticMessageActivity.this, AeticleMessageActivity.class);
                        intent.putExtra("groupId", mGroupId);
                        intent.putExtra("msgId", mEditMessageBeans.get(position).getId());
                        startActivity(intent);
                    } else if (
                            ("QSA").equals(mEditMessageBeans.get(position).getMsgType())      //问卷
                    ) {

                    }
                }
            }
        });


        binding.tvAddNews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing is shown yet; the popup opens in setMsgTypeData once the types arrive.
                if (mAEditMessagePresenter != null) {
                    mAEditMessagePresenter.loadcheckInMsgType();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        // Reloading on every resume refreshes the list after the user returns from the add or edit
        // screens, as well as on first start.
        super.onResume();
        if (mAEditMessagePresenter != null) {
            mAEditMessagePresenter.loadData(mGroupId);
        }
    }

    /**
     * 变暗
     */
    private void lightoff() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Dims the whole activity window behind the popup; lighton sets alpha back to 1.
        lp.alpha = 0.3f;
        getWindow().setAttributes(lp);
    }

    /**
     * 变亮
     */
    private void lighton() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 1f;
        getWindow().setAttributes(lp);
    }

    @Override
    public void setData(List<EditMessageBean> mEditMessageBeans) {
        this.mEditMessageBeans.clear();
        if (mEditMessageBeans != null) {
            if (mEditMessageBeans.size() == 0) {
                binding.editAutomaticMessageRecycle.setVisibility(View.GONE);
                binding.linNoData.setVisibility(View.VISIBLE);
            } else {
                binding.editAutomaticMessageRecycle.setVisibility(View.VISIBLE);
                binding.linNoData.setVisibility(View.GONE);
                this.mEditMessageBeans.addAll(mEditMessageBeans);
                // Three is the cap. With 2 messages the add button and its row stay visible; with
                // 3 or more both are hidden.
                if (this.mEditMessageBeans.size() >= 3) {
                    binding.tvAddNews.setVisibility(View.GONE);
                    binding.linAddMessage.setVisibility(View.GONE);
                } else {
                    binding.tvAddNews.setVisibility(View.VISIBLE);
                    binding.linAddMessage.setVisibility(View.VISIBLE);
                }
                mEditAutomaticMessageAdapetr.notifyDataSetChanged();
            }
        } else {
            binding.editAutomaticMessageRecycle.setVisibility(View.GONE);
            binding.linNoData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void onStartLoading() {
        showBaseLoading();
    }

    @Override
    public void onStopLoading() {
        stopBaseLoading();
    }

    @Override
    public void saveSuccess() {

    }

    @Override
    public void deleteSuccess() {
        ToastUtils.showShort("删除成功");
        if (mAEditMessagePresenter != null) {
            mAEditMessagePresenter.loadData(mGroupId);
        }
    }

    @Override
    public void addSuccess() {

    }

    @Override
    public void setMsgTypeData(List<CheckMsgTypeBean> checkMsgTypeBeans) {
        // A null or empty type list shows no popup at all.
        if (checkMsgTypeBeans != null && checkMsgTypeBeans.size() > 0) {
            initPopuwindow(binding.tvAddNews, checkMsgTypeBeans);
        }
    }

    /**
     * 初始化自定义pop,PopupWindow
     *
     * @param anchorView
     */
    private void initPopuwindow(View anchorView, List<CheckMsgTypeBean> checkMsgTypeBeans) {
        // Builds a new popup view on every call, so the types always reflect the latest
        // setMsgTypeData result.
        View contentView = LayoutInflater.from(this).inflate(R.layout.view_health_selectpic_popwindow, null);
        RecyclerView mSelectRecyclerView = (RecyclerView) contentView.findViewById(R.id.select_RecyclerView);
        TextView mTvCancle = (TextView) contentView.findViewById(R.id.tv_cancle);
        LinearLayout linLayout = (LinearLayout) contentView.findViewById(R.id.lin);

        linLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCustomPopWindow.dissmiss();
            }
        });
        mTvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCustomPopWindow.dissmiss();
                lighton();
            }
        });
        // Names are collected in the same order as checkMsgTypeBeans, so the clicked row index i
        // maps back to the matching bean's flag.
        List<String> mTypeName = new ArrayList<>();
        for (int i = 0; i < checkMsgTypeBeans.size(); i++) {
            mTypeName.add(checkMsgTypeBeans.get(i).getName());
        }
        mSelectRecyclerView.setLayoutManager(new LinearLayoutManager(anchorView.getContext()));
        SelectPopwindowAdapetr mSelectPopwindowAdapetr = new SelectPopwindowAdapetr(anchorView.getContext(), mTypeName);
        mSelectRecyclerView.setAdapter(mSelectPopwindowAdapetr);
        mSelectPopwindowAdapetr.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                // QSA only shows the type name as a toast. A flag other than QSA, ARTICLE or TEXT
                // matches no case, so the popup stays open.
                switch (checkMsgTypeBeans.get(i).getFlag()) {
                    case "QSA":     //问卷

                        ToastUtils.showShort(checkMsgTypeBeans.get(i).getName());
                        mCustomPopWindow.dissmiss();
                        lighton();
                        break;
                    case "ARTICLE":     //健康文章
                        // No msgId extra is put here, unlike the edit path from the list.
                        Intent intent = new Intent(EditAutomaticMessageActivity.this, AeticleMessageActivity.class);
                        intent.putExtra("groupId", mGroupId);
                        startActivity(intent);
                        mCustomPopWindow.dissmiss();
                        lighton();
                        break;
                    case "TEXT":     //文本消息
                        Intent intentText = new Intent(EditAutomaticMessageActivity.this, AddTextMessageActivity.class);
                        intentText.putExtra("groupId", mGroupId);
                        startActivity(intentText);
                        mCustomPopWindow.dissmiss();
                        lighton();
                        break;
                }

            }
        });

        mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .setFocusable(true)
                .size(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT)
                .setOutsideTouchable(false)
                .enableOutsideTouchableDissmiss(true)
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // Undims the window whenever the popup closes, including closes that skip
                        // the explicit lighton calls.
                        lighton();
                    }
                })
                .create();
        // Shows the popup at the bottom of the screen with a vertical offset of 60, then dims the
        // window behind it.
        mCustomPopWindow.showAtLocation(anchorView, Gravity.BOTTOM, 0, 60);

        lightoff();
    }


    /**
     * 弹窗
     *
     * @param context
     */
    private void showDialog(Context context, final int position) {
        // position is captured when the delete icon is tapped and read again only when the user
        // confirms.
        BchMaterialDialog.getInstance().create(context)
                .content("确定删除吗？")
                .negativeText("取消")
                .positiveText("删除")
                .positiveColor(context.getResources().getColor(R.color.color_c808080))
                .negativeColor(context.getResources().getColor(R.color.color_main))
                .onPositive(new BchMaterialDialog.BchSingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog) {

                        // Each of TEXT, ARTICLE and QSA calls deleteMessage with 3, the matching
                        // type string and the bean's id. Any other type sends nothing.
                        EditMessageBean editMessageBean = mEditMessageBeans.get(position);
                        if ("TEXT".equals(editMessageBean.getMsgType())) {
                            mASetUpMessagePresenter.deleteMessage(mGroupId, 3, "TEXT", editMessageBean.getId());
                        } else if (
                                ("ARTICLE").equals(mEditMessageBeans.get(position).getMsgType())
                        ) {
                            mASetUpMessagePresenter.deleteMessage(mGroupId, 3, "ARTICLE", editMessageBean.getId());
                        } else if (
                                ("QSA").equals(mEditMessageBeans.get(position).getMsgType())
                        ) {
                            mASetUpMessagePresenter.deleteMessage(mGroupId, 3, "QSA", editMessageBean.getId());
                        }
                    }
                })
                .show();
    }
}

/*
 * Shows the patients of one group page by page, taking the group id and title from the launching
 * intent, and lets the user change a patient's groups in a dialog that is reused. Pull-to-refresh,
 * load-more and the first load all call the presenter with the shared pageNumber. setDataList
 * reads the same counter to decide whether to replace or append. A long press stores patId and
 * passes it to loadPatGroupingData, and setPatDoctorGroupData then fills the dialog, where group
 * tags, a history-patient checkbox and a box for a new group name affect each other. Adding a
 * group reloads the group list, and a successful assignment closes the dialog and reloads page 1.
 */
package com.eldaza.futang.assistant.feature.group;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.eldaza.futang.assistant.R;
import com.eldaza.futang.assistant.base.BaseActivity;
import com.eldaza.futang.assistant.databinding.ActivityGroupInfoBinding;
import com.eldaza.futang.assistant.feature.followup.bean.GroupPatientInfoBean;
import com.eldaza.futang.assistant.feature.group.adapter.GroupInfoListAdapter;
import com.eldaza.futang.assistant.feature.group.bean.GroupsBean;
import com.eldaza.futang.assistant.feature.group.bean.PatDoctorGroupBean;
import com.eldaza.futang.assistant.feature.group.presenter.AGroupInfoPresenter;
import com.eldaza.futang.assistant.feature.group.presenter.GroupInfoPresenterImpl;
import com.eldaza.futang.assistant.feature.group.view.IGroupInfoView;
import com.eldaza.futang.assistant.module.CustomDialog;
import com.eldaza.futang.assistant.utils.ActivityJumpUtils;
import com.eldaza.futang.assistant.utils.dialog.BchMaterialDialog;
import com.eldaza.futang.assistant.weight.CollectFlowLayout;
import com.eldaza.futang.assistant.weight.bean.CollectKeyValueBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 分组患者列表
 *
 */
public class GroupInfoActivity extends BaseActivity implements IGroupInfoView {

    private ActivityGroupInfoBinding binding;  //视图绑定

    /**
     * Created and attached in initViews, and every list, grouping and assignment request on this
     * screen goes through it.
     */
    private AGroupInfoPresenter mAGroupInfoPresenter;
    /**
     * Patients loaded so far across all pages. The adapter is given this same list, and row clicks
     * index into it by position.
     */
    private List<GroupPatientInfoBean> mDataList = new ArrayList<>();
    private GroupInfoListAdapter mAdapter;
    /**
     * Read from the groupId extra, it is 0 when the extra is missing. It is sent with every page
     * request.
     */
    private int mGroupId = 0;
    private String groupName;

    private CustomDialog mCustomGroupingDialog;               //分组弹出框
    private ScrollView mDialogGroupingScroll;                 //弹出框的滚动页面
    private EditText mEditGroupingText;                       //弹出框输入框
    private CollectFlowLayout mSelectGroupingFlowLayout;      //弹出框流式布局
    /**
     * Tags bound to the dialog's flow layout. A tag click writes its checked state into the entry
     * at the clicked index, so this list and the layout must keep the same order.
     */
    private List<CollectKeyValueBean> mSelectGroupingNameList = new ArrayList<>();       //弹出框数据
    int nGroupingSelStart = 0;                                //文本框选中开始位置
    int nGroupingSelEnd = 0;                                  //文本框选中结束位置
    /**
     * 1 when a group is added from the keyboard's done action, 2 when it is added from the
     * unsaved-input prompt. With 2, onGetGroupListSuccess also submits the patient's selection
     * once the group list reloads.
     */
    private int mGrouping = 1;                                //分组标志
    boolean nGroupingOverMaxLength = false;                   //是否超出15长度
    /**
     * Kept so the next showing of the reused dialog can remove it before adding a new one.
     */
    private TextWatcher mGroupingTextWatcher;                 //弹出框输入框监听

    /**
     * Sent as the third argument of setPatGroup. The history checkbox sets it to 1, and any tag
     * click resets it to 0.
     */
    private int isHistoryPatient = 0;//是否历史患者，1表示是，0表示否

    private Handler mHandler = new Handler(Looper.getMainLooper());     //主线程Handler

    /**
     * Set by the last tap or long press, and any later group assignment is sent for this id, so it
     * must be set before the dialog opens.
     */
    private int patId = 0;
    /**
     * Shared by the refresh listeners and setDataList: 1 means the result replaces the list, and
     * higher values mean it is appended.
     */
    private int pageNumber = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGroupInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();
    }

    @Override
    public void initViews() {
        binding.viewNoOrders.tvOrderListNoTip.setText("当前分组无患者");
        mGroupId = getIntent().getIntExtra("groupId", 0);
        groupName = getIntent().getStringExtra("groupName");
        if (!TextUtils.isEmpty(groupName)) {
            binding.groupInfoTitle.mMiddleTextTv.setText(groupName);   //获取后，设置标题
        } else {
            binding.groupInfoTitle.mMiddleTextTv.setText("");  //获取后，设置标题
        }

        // The presenter is attached to this view and given onCreate before any request goes
        // through it.
        mAGroupInfoPresenter = new GroupInfoPresenterImpl();
        mAGroupInfoPresenter.attach(this);
        mAGroupInfoPresenter.onCreate(null);

        mAdapter = new GroupInfoListAdapter(this, mDataList);
        // A long press only records the patient and requests its grouping data. The dialog itself
        // opens when setPatDoctorGroupData receives a non-null list.
        mAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {    //长按弹出分组框
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                patId = mDataList.get(position).patId;
                if (mAGroupInfoPresenter != null) {
                    mAGroupInfoPresenter.loadPatGroupingData(patId);
                }
                return true;
            }
        });

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                patId = mDataList.get(position).patId;
                ActivityJumpUtils.openPatientDetailActivity(GroupInfoActivity.this, patId);    //这里是点击了之后跳转到患者详情页去
            }
        });

        binding.viewSmartRefreshLayout.recyclerview.setLayoutManager(new LinearLayoutManager(this));
        binding.viewSmartRefreshLayout.recyclerview.setAdapter(mAdapter);//adapter添加到列表中

        binding.viewSmartRefreshLayout.refreshLayout.setOnRefreshListener(refreshLayout ->   //下拉刷新，从第一页重新加载
        {
            pageNumber = 1;
            mAGroupInfoPresenter.getGroupInfoDateList(pageNumber, mGroupId);
        });

        binding.viewSmartRefreshLayout.refreshLayout.setOnLoadMoreListener(refreshLayout ->
        {
            // The page is advanced before the request, so setDataList sees a value above 1 and
            // appends instead of replacing.
            pageNumber++;
            mAGroupInfoPresenter.getGroupInfoDateList(pageNumber, mGroupId);
        });
        // The first load works like a refresh: it uses page 1, so the first setDataList clears the
        // list.
        pageNumber = 1;
        mAGroupInfoPresenter.getGroupInfoDateList(pageNumber, mGroupId);
    }

    @Override
    public void setDataList(List<GroupPatientInfoBean> dataList) {
        // Only page 1 replaces the rows. For example, a refresh returning 10 patients followed by
        // a load-more returning 5 gives 15 rows, while the next refresh leaves only the new first
        // page.
        if (pageNumber == 1) {
            mDataList.clear();
        }
        mDataList.addAll(dataList);

        // An empty list swaps the refresh layout for the no-patient view, and the adapter is only
        // updated when there are rows to show.
        if (mDataList.size() > 0) {
            binding.viewNoOrders.llOrderListNone.setVisibility(View.GONE);
            binding.viewSmartRefreshLayout.refreshLayout.setVisibility(View.VISIBLE);
            mAdapter.setList(mDataList);
        } else {
            binding.viewNoOrders.llOrderListNone.setVisibility(View.VISIBLE);
            binding.viewSmartRefreshLayout.refreshLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void setOnStopRefresh() {
        // Both the load-more and refresh states are closed, since this callback does not say which
        // gesture started the request.
        binding.viewSmartRefreshLayout.refreshLayout.finishLoadMore();
        binding.viewSmartRefreshLayout.refreshLayout.finishRefresh();
    }

    @Override
    public void setNoMoreData(boolean needShow) {
        // true shows the no-more-data state for load-more, and false clears it so later load-more
        // gestures work again.
        if (needShow)
        {
            binding.viewSmartRefreshLayout.refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            binding.viewSmartRefreshLayout.refreshLayout.resetNoMoreData();
        }
    }

    @Override
    public void onStartLoading() {              //开始页面上的加载动画
        showBaseLoading();
    }

    @Override
    public void onStopLoading() {               //结束页面上的加载动画
        stopBaseLoading();
    }

    //设置部分，接下去都是在做分组的事情
    @Override
    public void setPatDoctorGroupData(List<PatDoctorGroupBean> data) {      //设置分组数据的部分
        // A null list leaves the dialog as it is.
        if (data != null) {
            showGroupingDialog(data);
        }
    }

    @Override
    public void setPatGroupingSuccess() {    //设置分组成功后关闭弹出框并刷新列表
        // The reload of page 1 happens only when the dialog exists, which means after it has been
        // opened at least once.
        if (mCustomGroupingDialog != null) {
            mCustomGroupingDialog.dismiss();
            pageNumber = 1;
            mAGroupInfoPresenter.getGroupInfoDateList(pageNumber, mGroupId);
        }
    }

    @Override
    public void onAddGroupSuccess() {            //添加分组成功后重新加载分组列表
        if (mAGroupInfoPresenter != null) {
            mAGroupInfoPresenter.loadGroupList();
        }
    }

    @Override
    public void onGetGroupListSuccess(List<GroupsBean> data) {      //获取分组列表成功，刷新弹出框中的分组
        // A local list, separate from the patient field of the same name, that holds the reloaded
        // groups as dialog tags.
        List<CollectKeyValueBean> mDataList = new ArrayList<>();
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                GroupsBean bean = data.get(i);
                CollectKeyValueBean collectKeyValueBean = new CollectKeyValueBean(bean.getId(), bean.getName());
                // The last group in the returned list starts selected.
                if (i == data.size() - 1) {
                    collectKeyValueBean.isSelected = true;
                }
                mDataList.add(collectKeyValueBean);
            }
            // Ids selected in the previous tags carry over. If 3 was selected and groups 3, 5 and
            // 9 come back, then 3 and 9 end up selected.
            List<Integer> selectMarkIdList = new ArrayList<>();
            for (int i = 0; i < mSelectGroupingNameList.size(); i++) {
                CollectKeyValueBean bean = mSelectGroupingNameList.get(i);
                if (bean.isSelected) {
                    selectMarkIdList.add(bean.id);
                }
            }
            for (int i = 0; i < mDataList.size(); i++) {
                CollectKeyValueBean keyValueBean = mDataList.get(i);
                if (selectMarkIdList.contains(keyValueBean.id)) {
                    keyValueBean.isSelected = true;
                }
            }
            // The tag list is replaced, and the flow layout is rebound so that a tag click both
            // updates its entry and clears the history choice.
            mSelectGroupingNameList.clear();
            mSelectGroupingNameList.addAll(mDataList);
            if (mSelectGroupingFlowLayout != null) {
                mSelectGroupingFlowLayout.setFlowLayoutOnLabel(R.layout.view_grouping_item_tv, mSelectGroupingNameList, new CollectFlowLayout.OnCustomItemClickListener() {
                    @Override
                    public void onItemClick(int clickIndex, int clickBranch, String name, boolean isChecked) {
                        mSelectGroupingNameList.get(clickIndex).isSelected = isChecked;
                        isHistoryPatient = 0;
                        // Index 6 of the dialog views is the history checkbox, so a tag click
                        // unchecks it as well as resetting the flag.
                        if (mCustomGroupingDialog != null) {
                            ((CheckBox) mCustomGroupingDialog.getViews().get(6).findViewById(R.id.checkBox_history_patient)).setChecked(false);
                        }
                    }
                });
            }
            // The scroll to the bottom is posted to the main looper, so it runs after this method
            // returns and brings the end of the tag list into view.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    mDialogGroupingScroll.fullScroll(View.FOCUS_DOWN);
                }
            });
        }
        /*
         * 处理添加分组后自动勾选的问题
         */
        if (mGrouping == 2 && mAGroupInfoPresenter != null && mSelectGroupingFlowLayout != null) {
            // This runs whether or not the reload returned groups. With mGrouping 2 the group was
            // added from the unsaved-input prompt, so the dialog closes and the current selection,
            // including the preselected last group, is submitted for patId.
            if (mCustomGroupingDialog != null) {
                if (mCustomGroupingDialog.isShowing()) {
                    mCustomGroupingDialog.dismiss();
                }
                mAGroupInfoPresenter.setPatGroup(patId, mSelectGroupingFlowLayout.getSelectedList(), isHistoryPatient);
            }
        }
    }


    public void showGroupingDialog(final List<PatDoctorGroupBean> data) {
        // The dialog is built once and then reused. Each getViews index used below matches that
        // id's position in this array, for example 6 for the history checkbox.
        if (mCustomGroupingDialog == null) {
            mCustomGroupingDialog = new CustomDialog(getActivity(), R.layout.layout_medical_grouping_dialog_view, new int[]{R.id.dialog_select_group_fl, R.id.custom_label_edit, R.id.tv_edit_num, R.id.tv_cancel, R.id.tv_sure, R.id.dialog_scroll, R.id.checkBox_history_patient}, 0, false, false, Gravity.CENTER);
        }
        if (!mCustomGroupingDialog.isShowing()) {
            mCustomGroupingDialog.show();
        }
        mSelectGroupingFlowLayout = (CollectFlowLayout) mCustomGroupingDialog.getViews().get(0).findViewById(R.id.dialog_select_group_fl);
        mEditGroupingText = (EditText) mCustomGroupingDialog.getViews().get(1).findViewById(R.id.custom_label_edit);
        // Clears any text left from an earlier showing.
        mEditGroupingText.setText("");
        TextView mTextView = mCustomGroupingDialog.getViews().get(2).findViewById(R.id.tv_edit_num);
        mDialogGroupingScroll = (ScrollView) mCustomGroupingDialog.getViews().get(5).findViewById(R.id.dialog_scroll);

        CheckBox checkBoxHistoryPatient = (CheckBox) mCustomGroupingDialog.getViews().get(6).findViewById(R.id.checkBox_history_patient);

        // The scroll to the top is posted, so it runs after show and after the content is bound
        // below.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mDialogGroupingScroll.fullScroll(View.FOCUS_UP);
            }
        });
        mCustomGroupingDialog.setOnDialogItemClickListener(new CustomDialog.OnCustomDialogItemClickListener() {
            @Override
            public void OnCustomDialogItemClick(CustomDialog customDialog, View view) {
                int id = view.getId();
                // Sure with an empty name box submits the selection and closes the dialog. If a
                // name is still typed, the user is first asked whether to save it as a group.
                if (id == R.id.tv_sure) {
                    if (TextUtils.isEmpty(mEditGroupingText.getText().toString().trim())) {
                        if (mSelectGroupingFlowLayout != null) {
                            mAGroupInfoPresenter.setPatGroup(patId, mSelectGroupingFlowLayout.getSelectedList(), isHistoryPatient);
                            mCustomGroupingDialog.dismiss();
                        }
                        hideSoftKeyboard(getActivity(), mEditGroupingText);
                    } else {
                        showEditGroupDialog();
                    }
                } else if (id == R.id.tv_cancel) {
                    hideSoftKeyboard(getActivity(), mEditGroupingText);
                    mCustomGroupingDialog.dismiss();
                }
            }
        });
        // Tags are rebuilt from the patient's grouping data, and a tag is marked selected where
        // getSelected() is 1.
        mSelectGroupingNameList.clear();
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                PatDoctorGroupBean bean = data.get(i);
                if (bean.getSelected() == 1) {
                    mSelectGroupingNameList.add(new CollectKeyValueBean(bean.getId(), bean.getName(), true));
                } else {
                    mSelectGroupingNameList.add(new CollectKeyValueBean(bean.getId(), bean.getName(), false));
                }
            }
        }
        // A tag click updates its entry and clears the history flag and checkbox, so a group tag
        // and the history choice are never kept together.
        mSelectGroupingFlowLayout.setFlowLayoutOnLabel(R.layout.view_grouping_item_tv, mSelectGroupingNameList, new CollectFlowLayout.OnCustomItemClickListener() {
            @Override
            public void onItemClick(int clickIndex, int clickBranch, String name, boolean isChecked) {
                mSelectGroupingNameList.get(clickIndex).isSelected = isChecked;

                isHistoryPatient = 0;
                if (isHistoryPatient == 0) {
                    checkBoxHistoryPatient.setChecked(false);
                } else {
                    checkBoxHistoryPatient.setChecked(true);
                }

            }
        });

        // Checking history clears every tag through selectNone, so the two choices exclude each
        // other in both directions.
        checkBoxHistoryPatient.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    isHistoryPatient = 1;

                    if (mSelectGroupingFlowLayout != null) {
                        mSelectGroupingFlowLayout.selectNone();
                    }

                } else {
                    isHistoryPatient = 0;
                }

            }
        });

        // This runs after the listener is attached, so unchecking a box left checked from an
        // earlier showing also resets isHistoryPatient to 0.
        checkBoxHistoryPatient.setChecked(false);


        // The EditText is reused along with the dialog, so the old watcher is removed first, or
        // each showing would add another one.
        if (mGroupingTextWatcher != null) {
            mEditGroupingText.removeTextChangedListener(mGroupingTextWatcher);
        }
        mGroupingTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows how many of the 15 characters are left; for example, 3 typed shows 12.
                mTextView.setText(15 - editable.length() + "");
                nGroupingSelStart = mEditGroupingText.getSelectionStart();
                nGroupingSelEnd = mEditGroupingText.getSelectionEnd();
                nGroupingOverMaxLength = editable.length() > 15 ? true : false;
                // A paste loses all of its overflow: 14 characters plus a 4-character paste, with
                // the cursor at 18, deletes from 15 to 18 and keeps 15.
                if (nGroupingOverMaxLength) {
                    Toast.makeText(getActivity(), "最多输入15字", Toast.LENGTH_SHORT).show();
                    // This removes the overflow just before the cursor. For example, 16
                    // characters with the cursor at 16 delete index 15 and leave 15.
                    editable.delete(nGroupingSelStart - (editable.length() - 15), nGroupingSelEnd);
                    mEditGroupingText.setTextKeepState(editable);
                }
            }
        };
        mEditGroupingText.addTextChangedListener(mGroupingTextWatcher);
        // Done on the keyboard adds the typed name as a group with mGrouping 1, so the reload that
        // follows only updates the tags and does not submit anything. The text is cleared before
        // the request.
        mEditGroupingText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {

                    final String content = mEditGroupingText.getText().toString().trim();
                    // An empty name shows a toast, and the action is still consumed.
                    if (TextUtils.isEmpty(content)) {
                        ToastUtils.showShort("请输入想要添加的内容");
                        return true;
                    }
                    if (mAGroupInfoPresenter != null) {
                        mEditGroupingText.setText("");
                        mGrouping = 1;
                        hideSoftKeyboard(getActivity(), mEditGroupingText);
                        mAGroupInfoPresenter.addGroupData(content, 1);
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Shown when sure is pressed while the name box still holds text.
     */
    private void showEditGroupDialog() {

        BchMaterialDialog.getInstance().create(getActivity())
                .content("您有输入的分组尚未保存")
                .positiveText("保存")
                .negativeText("不保存")
                .onPositive(new BchMaterialDialog.BchSingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog) {
                        // The text is read before it is cleared, and mGrouping is set to 2, so
                        // once the group is added and the list reloads, onGetGroupListSuccess
                        // submits the assignment.
                        if (mAGroupInfoPresenter != null) {
                            String content = mEditGroupingText.getText().toString().trim();
                            mEditGroupingText.setText("");
                            mGrouping = 2;
                            mAGroupInfoPresenter.addGroupData(content, 1);
                            hideSoftKeyboard(getActivity(), mEditGroupingText);        //隐藏键盘的部分
                        }
                    }
                })
                .onNegative(new BchMaterialDialog.BchSingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog) {
                        // Closes the prompt and the grouping dialog, then submits the current
                        // selection without the typed name.
                        dialog.dismiss();
                        if (mAGroupInfoPresenter != null && mSelectGroupingFlowLayout != null) {
                            if (mCustomGroupingDialog.isShowing()) {
                                mCustomGroupingDialog.dismiss();
                            }
                            mAGroupInfoPresenter.setPatGroup(patId, mSelectGroupingFlowLayout.getSelectedList(), isHistoryPatient);
                        }
                    }
                })
                .show();
    }


    /**
     * Besides hiding the keyboard for the field's window, this clears the field's text, so callers
     * need no separate clear.
     */
    public static void hideSoftKeyboard(Context context, EditText editText) {
        editText.setText("");
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }


    /**
     * Lets the view interface and the dialogs use this activity as their context.
     */
    @Override
    public Activity getActivity() {
        return this;
    }


}

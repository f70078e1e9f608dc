/*
 * Browses follow-up plan templates in a paged, pull-to-refresh list filtered by a department id
 * and a disease id. At start the presenter is asked for diseases, departments and the first page,
 * and its callbacks fill three lists: mMyDiseaseCollectList backs the disease filter dialog,
 * mDeptBean backs the department filter dialog, and myFollowUpPlanBeans backs the list adapter.
 * Picking a filter stores its id, resets pageNumber to 1 and refetches, and setDataList then
 * replaces or appends rows depending on that page number. Tapping a template opens its detail
 * screen with the template's planId.
 */
package com.eldaza.futang.assistant.feature.followup;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.eldaza.futang.assistant.base.BaseActivity;
import com.eldaza.futang.assistant.databinding.ActivityTemplateFollowUpPlanBinding;
import com.eldaza.futang.assistant.feature.followup.adapter.FollowUpPlanTemplateListAdapter;
import com.eldaza.futang.assistant.feature.followup.bean.DefaultFollowUpTaskInfoBean;
import com.eldaza.futang.assistant.feature.followup.bean.DiseasesBean;
import com.eldaza.futang.assistant.feature.followup.bean.InqChildrenBean;
import com.eldaza.futang.assistant.feature.followup.bean.InqCollectKeyValueBean;
import com.eldaza.futang.assistant.feature.followup.bean.InqDeptBean;
import com.eldaza.futang.assistant.feature.followup.bean.InqDiseaseHotBean;
import com.eldaza.futang.assistant.feature.followup.bean.InqMyDiseaseCollectBean;
import com.eldaza.futang.assistant.feature.followup.bean.InqStandardScreenBean;
import com.eldaza.futang.assistant.feature.followup.bean.MyFollowUpPlanBean;
import com.eldaza.futang.assistant.feature.followup.bean.SavePlanResultBean;
import com.eldaza.futang.assistant.feature.followup.presenter.AFollowUpPlanTemplatePresenter;
import com.eldaza.futang.assistant.feature.followup.presenter.FollowUpPlanTemplatePresenterImpl;
import com.eldaza.futang.assistant.feature.followup.utils.DiseaseScreenDialog;
import com.eldaza.futang.assistant.feature.followup.utils.ScreenDeptDialog;
import com.eldaza.futang.assistant.feature.followup.view.IFollowUpPlanTemplateView;
import com.eldaza.futang.assistant.utils.ActivityJumpUtils;

import java.util.ArrayList;
import java.util.List;

public class FollowUpPlanTemplateActivity extends BaseActivity implements IFollowUpPlanTemplateView {

    private ActivityTemplateFollowUpPlanBinding binding;
    private AFollowUpPlanTemplatePresenter mAFollowUpPlanTemplatePresenter;
    private FollowUpPlanTemplateListAdapter mFollowUpPlanTemplateListAdapter;
    /**
     * A 1-based page index that is reset to 1 on refresh or on a new filter and raised by one on
     * load-more. setDataList reads it to choose between clearing and appending, so it must be set
     * before each request.
     */
    private int pageNumber = 1;
    /**
     * Both filter ids start at 0 and are sent with every list request until a filter dialog
     * assigns them.
     */
    private int mUniDeptId;//科室
    private int mDiseaseId;//疾病
    /**
     * Backing list for the adapter. replaceData is always given this same list and item clicks
     * index into it, so the positions stay aligned.
     */
    private List<MyFollowUpPlanBean> myFollowUpPlanBeans = new ArrayList<>();
    /**
     * Groups for the disease dialog. Hot tags carry their diseases in mDiseaseValueBean and
     * departments carry their child departments in mCollectKeyValueBean.
     */
    private List<InqMyDiseaseCollectBean> mMyDiseaseCollectList = new ArrayList<>();
    /**
     * Holds the diseases of one picked group and is rebuilt by every setDiseaseData call.
     */
    private List<InqCollectKeyValueBean> mDiseaseAllBeanList = new ArrayList<>();//全部疾病

    /**
     * Both dialogs are built on their first open and reused afterwards.
     */
    private DiseaseScreenDialog mDiseaseScreenDialog;
    /**
     * Department tree for the department dialog. It is rebuilt by setDepts with the first entry
     * preselected.
     */
    private List<InqStandardScreenBean> mDeptBean =new ArrayList<>();
    private ScreenDeptDialog mDeptScreenDialog ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTemplateFollowUpPlanBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();
    }

    @Override
    public void initViews() {
        binding.noDataLayout.tvOrderListNoTip.setText("暂无模版");
        mAFollowUpPlanTemplatePresenter = new FollowUpPlanTemplatePresenterImpl();
        mAFollowUpPlanTemplatePresenter.attach(this);
        mAFollowUpPlanTemplatePresenter.onCreate(null);
        // Both filter-source callbacks touch only the filter lists, never the adapter, so it is
        // fine that these requests go out before the adapter is created.
        mAFollowUpPlanTemplatePresenter.getDisease();
        mAFollowUpPlanTemplatePresenter.getUniDepts();
        mFollowUpPlanTemplateListAdapter = new FollowUpPlanTemplateListAdapter(this, myFollowUpPlanBeans);
        binding.refreshLayout.recyclerview.setLayoutManager(new LinearLayoutManager(this));
        binding.refreshLayout.recyclerview.setAdapter(mFollowUpPlanTemplateListAdapter);
        mFollowUpPlanTemplateListAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The position maps directly into myFollowUpPlanBeans, which is the list the adapter
            // was last given.
            startActivity(new Intent(FollowUpPlanTemplateActivity.this, FollowUpPlanTemplateInfoActivity.class).putExtra("tempPlanId", myFollowUpPlanBeans.get(position).planId));
        });

        binding.refreshLayout.refreshLayout.setOnRefreshListener(refreshlayout -> {
            // Restarting at page 1 makes setDataList clear the old rows instead of appending.
            pageNumber = 1;
            mAFollowUpPlanTemplatePresenter.getFollowUpPlanList(mUniDeptId, mDiseaseId, pageNumber);
        });
        binding.refreshLayout.refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            // Incremented before the request, so after pages 1 and 2 are shown load-more asks for
            // page 3 and setDataList appends it.
            pageNumber++;
            mAFollowUpPlanTemplatePresenter.getFollowUpPlanList(mUniDeptId, mDiseaseId, pageNumber);
        });

        // First page, with both filter ids still 0.
        if (mAFollowUpPlanTemplatePresenter != null) {
            pageNumber = 1;
            mAFollowUpPlanTemplatePresenter.getFollowUpPlanList(mUniDeptId, mDiseaseId, pageNumber);
        }
        binding.tvTemplateDept.setOnClickListener(v -> {
            // Nothing opens until the presenter has filled the list, because the dialog method
            // ignores an empty list.
            initDeptsPopWindow(mDeptBean);
        });
        binding.tvTemplateDisease.setOnClickListener(v -> {
            initDiseasePopWindow(mMyDiseaseCollectList);
        });
    }

    /**
     * Converts the department tree twice: once into groups appended to the disease dialog's list,
     * and once into entries for the department dialog.
     */
    @Override
    public void setDepts(List<InqDeptBean> deptBeans) {
        if (deptBeans != null) {
            for (int i = 0; i < deptBeans.size(); i++) {
                InqDeptBean inqDeptBean = deptBeans.get(i);
                InqMyDiseaseCollectBean inqMyDiseaseCollectBean = new InqMyDiseaseCollectBean(inqDeptBean.deptId, inqDeptBean.deptName);
                List<InqCollectKeyValueBean> inqCollectKeyValueBeans = new ArrayList<>();
                List<InqChildrenBean> mChildren = inqDeptBean.children;
                // A department with null children gets no child list attached.
                if (mChildren != null) {
                    for (int j = 0; j < mChildren.size(); j++) {
                        InqChildrenBean inqChildrenBean = mChildren.get(j);
                        InqCollectKeyValueBean inqCollectKeyValueBean = new InqCollectKeyValueBean(inqChildrenBean.deptId, inqChildrenBean.deptName);
                        inqCollectKeyValueBeans.add(inqCollectKeyValueBean);
                    }
                    inqMyDiseaseCollectBean.mCollectKeyValueBean = inqCollectKeyValueBeans;
                }
                // Appended without clearing, so each call adds the departments to
                // mMyDiseaseCollectList again.
                mMyDiseaseCollectList.add(inqMyDiseaseCollectBean);
            }
            // mDeptBean, by contrast, is cleared first and reflects only the latest call.
            mDeptBean.clear();
            for (int i = 0; i < deptBeans.size(); i++) {
                InqDeptBean inqInqDeptBean = deptBeans.get(i);
                InqStandardScreenBean inqStandardScreenBean = new InqStandardScreenBean(inqInqDeptBean.deptId, inqInqDeptBean.deptName);
                List<InqChildrenBean> mChildren = inqInqDeptBean.children;
                List<InqCollectKeyValueBean> inqCollectKeyValueBeans = new ArrayList<>();
                if (mChildren != null) {
                    for (int j = 0; j < mChildren.size(); j++) {
                        InqChildrenBean inqChildrenBean = mChildren.get(j);
                        InqCollectKeyValueBean inqCollectKeyValueBean = new InqCollectKeyValueBean(inqChildrenBean.deptId, inqChildrenBean.deptName);
                        inqCollectKeyValueBeans.add(inqCollectKeyValueBean);
                    }
                    inqStandardScreenBean.setCollectChildBeans(inqCollectKeyValueBeans);
                }
                mDeptBean.add(inqStandardScreenBean);
            }
            // The first department is selected by default, and an empty tree leaves nothing
            // selected.
            if (mDeptBean.size() > 0) {
                mDeptBean.get(0).setSelected(true);
            }
        }
    }

    @Override
    public void setDiseaseHotData(List<InqDiseaseHotBean> inqDiseaseHotBeans) {
        if (inqDiseaseHotBeans != null) {

            for (int i = 0; i < inqDiseaseHotBeans.size(); i++) {
                InqDiseaseHotBean inqDiseaseHotBean = inqDiseaseHotBeans.get(i);
                InqMyDiseaseCollectBean inqMyDiseaseCollectBean = new InqMyDiseaseCollectBean(inqDiseaseHotBean.tagId, inqDiseaseHotBean.tagName);
                List<DiseasesBean> diseasesBeans = inqDiseaseHotBean.diseases;
                List<InqCollectKeyValueBean> inqCollectKeyValueBeans = new ArrayList<>();
                if (diseasesBeans != null) {
                    for (int j = 0; j < diseasesBeans.size(); j++) {
                        DiseasesBean diseasesBean = diseasesBeans.get(j);
                        InqCollectKeyValueBean inqCollectKeyValueBean = new InqCollectKeyValueBean(diseasesBean.getDiseaseId(), diseasesBean.getDiseaseName());
                        inqCollectKeyValueBeans.add(inqCollectKeyValueBean);
                    }
                    inqMyDiseaseCollectBean.mDiseaseValueBean = inqCollectKeyValueBeans;
                }
                // Inserting at i instead of appending puts the hot tags ahead of any department
                // groups, in their own order, whether setDepts ran first or not. For example, with
                // two departments already present, tags A and B land at 0 and 1 and the
                // departments move to 2 and 3.
                mMyDiseaseCollectList.add(i, inqMyDiseaseCollectBean);
            }
        }
    }

    @Override
    public void setDiseaseData(List<DiseasesBean> diseaseBean) {
        if (diseaseBean != null) {
            // This answers getDiseaseWithDept. It is dropped if the disease dialog has not been
            // built yet, since the result is only handed to that dialog.
            if (mDiseaseScreenDialog != null) {
                mDiseaseAllBeanList.clear();
                for (int i = 0; i < diseaseBean.size(); i++) {
                    DiseasesBean diseasesBean = diseaseBean.get(i);
                    InqCollectKeyValueBean inqCollectKeyValueBean = new InqCollectKeyValueBean(diseasesBean.getDiseaseId(), diseasesBean.getDiseaseName());
                    mDiseaseAllBeanList.add(inqCollectKeyValueBean);
                }
                mDiseaseScreenDialog.setChildList(mDiseaseAllBeanList);
            }
        }
    }

    @Override
    public void setDataList(List<MyFollowUpPlanBean> data) {
        if (data != null) {
            // Page 1 replaces the list and later pages append to it. Null data leaves both the
            // list and the views unchanged.
            if (pageNumber == 1) {
                myFollowUpPlanBeans.clear();
            }
            myFollowUpPlanBeans.addAll(data);
            if (myFollowUpPlanBeans.size() > 0) {
                binding.noDataLayout.llOrderListNone.setVisibility(View.GONE);
                binding.refreshLayout.refreshLayout.setVisibility(View.VISIBLE);
                mFollowUpPlanTemplateListAdapter.replaceData(myFollowUpPlanBeans);
            } else {
                // An empty result hides the refresh layout, with its list, behind the no-data
                // layout without calling replaceData.
                binding.noDataLayout.llOrderListNone.setVisibility(View.VISIBLE);
                binding.refreshLayout.refreshLayout.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public void setOnStopRefresh() {
        if (binding.refreshLayout.refreshLayout != null) {
            // Both indicators are finished, so whichever pull gesture started the request ends.
            binding.refreshLayout.refreshLayout.finishLoadMore();
            binding.refreshLayout.refreshLayout.finishRefresh();
        }
    }

    @Override
    public void setNoMoreData(boolean state) {
        // true shows the no-more-data state and stops further load-more. false resets it so
        // load-more works again, for example after a refresh.
        if (state) {
            binding.refreshLayout.refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            binding.refreshLayout.refreshLayout.resetNoMoreData();
        }
    }

    // 疾病筛选弹窗
    private void initDiseasePopWindow(List<InqMyDiseaseCollectBean> inqMyDiseaseCollectBeans) {
        // Does nothing until at least one group exists.
        if (inqMyDiseaseCollectBeans != null && inqMyDiseaseCollectBeans.size() > 0) {
            if (mDiseaseScreenDialog == null) {
                mDiseaseScreenDialog = new DiseaseScreenDialog(this, inqMyDiseaseCollectBeans).build();
            }
            // The listeners are set again on every open, on the same reused dialog instance.
            mDiseaseScreenDialog.setOnItemChildListener(new DiseaseScreenDialog.OnItemChildListener() {
                @Override
                public void onItemChild(int collectId) {
                    if (mAFollowUpPlanTemplatePresenter != null) {
                        // The diseases for the chosen group come back through setDiseaseData,
                        // which pushes them into this dialog.
                        mAFollowUpPlanTemplatePresenter.getDiseaseWithDept(collectId);
                    }
                }
            });

            mDiseaseScreenDialog.setOnItemClickListener(new DiseaseScreenDialog.OnItemClickListener() {
                @Override
                public void onItemClickClick(int diseaseId, String diseaseName) {
                    // Keeps the current department filter and restarts at page 1 with the new
                    // disease.
                    mDiseaseId = diseaseId;
                    binding.tvTemplateDisease.setText(diseaseName);
                    pageNumber = 1;
                    mAFollowUpPlanTemplatePresenter.getFollowUpPlanList(mUniDeptId, mDiseaseId, pageNumber);
                }
            });
            if (!mDiseaseScreenDialog.isShowing()) {
                mDiseaseScreenDialog.show();
            }
        }
    }

    //科室筛选弹窗
    private void initDeptsPopWindow(List<InqStandardScreenBean> inqStandardScreenBeans) {
        if (inqStandardScreenBeans != null && inqStandardScreenBeans.size() > 0) {
            if (mDeptScreenDialog == null) {
                mDeptScreenDialog = new ScreenDeptDialog(FollowUpPlanTemplateActivity.this, inqStandardScreenBeans).build();
            }
            mDeptScreenDialog.setOnItemClickListener(new ScreenDeptDialog.OnItemClickListener() {
                @Override
                public void onClick(int collectId, String collectName) {
                    // Keeps the current disease filter and restarts at page 1 with the new
                    // department.
                    mUniDeptId = collectId;
                    binding.tvTemplateDept.setText(collectName);
                    //刷新列表
                    pageNumber = 1;
                    mAFollowUpPlanTemplatePresenter.getFollowUpPlanList(mUniDeptId, mDiseaseId, pageNumber);
                }
            });
            // Dismissing the dialog changes no filter.
            mDeptScreenDialog.setOnDismissClickListener(new ScreenDeptDialog.OnDismissClickListener() {
                @Override
                public void onDismissClick() {


                }
            });
            if (!mDeptScreenDialog.isShowing()) {
                mDeptScreenDialog.show();
            }

        }
    }

    /**
     * The loading callbacks are no-ops. The list's pull indicators are stopped through
     * setOnStopRefresh instead.
     */
    @Override
    public void onStartLoading() {

    }

    @Override
    public void onStopLoading() {

    }

    /**
     * Save and plan-detail results are not used on this screen.
     */
    @Override
    public void savePlanResultSuccess(SavePlanResultBean savePlanResultBean) {

    }

    @Override
    public void onPlanInfoReceived(DefaultFollowUpTaskInfoBean defaultFollowUpTaskInfoBean) {

    }


    @Override
    public Activity getActivity() {
        return this;
    }


}

/*
 * Shows a paged, pull-to-refresh list of patient reports that can be filtered by a set of chosen
 * diseases and sorted by time, and serves as the view for a report presenter. The presenter is
 * created in initView and fetches the disease options; list pages come back through setData,
 * setOnStopRefresh and setNoMoreData. Every request reads the same shared fields: pageNumber,
 * mType, mDiseaseIds and mTimeSort. Tapping a filter resets to page 1 through loadPageData. The
 * disease popup toggles isSelected on mAdeptBeanList, and only its confirm button turns those
 * flags into mDiseaseIds and mDiseaseNames.
 */
package com.eldaza.futang.assistant.feature.report.feagment

import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.eldaza.futang.assistant.R
import com.eldaza.futang.assistant.base.BaseFragment
import com.eldaza.futang.assistant.databinding.FragmentPatientReportApplyBinding
import com.eldaza.futang.assistant.feature.report.adapter.DiseasePopAdapter
import com.eldaza.futang.assistant.feature.report.adapter.PatientReportAdapter
import com.eldaza.futang.assistant.feature.report.bean.AdeptBean
import com.eldaza.futang.assistant.feature.report.bean.OrderConditionBean
import com.eldaza.futang.assistant.feature.report.bean.PatientReportBean
import com.eldaza.futang.assistant.feature.report.presenter.APatientReportPresenter
import com.eldaza.futang.assistant.feature.report.presenter.PatientReportPresenterImpl
import com.eldaza.futang.assistant.feature.report.view.IPatientReportView
import com.eldaza.futang.assistant.utils.ActivityJumpUtils
import com.eldaza.futang.assistant.utils.StringUtil
import com.eldaza.futang.assistant.weight.CustomPopWindow
import com.eldaza.futang.assistant.weight.bean.CollectKeyValueBean

/**
 * == @Description:     报告申请列表片段
 *
 */
class PatientReportApplyFragment : BaseFragment(), IPatientReportView {

    private lateinit var binding: FragmentPatientReportApplyBinding;
    var mTimeSort = 0; //排序规则
    /**
     * Page 1 means the next setData replaces the list. Any higher page means it appends.
     */
    var pageNumber = 1; //请求页码
    /**
     * Comma-joined ids of the confirmed diseases, built by the popup's confirm button. Empty means
     * no disease filter.
     */
    var mDiseaseIds: String? = ""; //疾病ID
    var mDiseaseNames = ""; //疾病names
    /**
     * Passed unchanged as the type argument of every loadData call and never reassigned in this
     * fragment.
     */
    var mType = 1

    private lateinit var diseasePopAdapter: DiseasePopAdapter;
    private lateinit var mPatientReportAdapter: PatientReportAdapter;
    private lateinit var mAPatientReportPresenter: APatientReportPresenter;
    /**
     * Backing rows for mPatientReportAdapter. Item clicks index into this list by adapter
     * position.
     */
    var mDataList: MutableList<PatientReportBean> = ArrayList();
    /**
     * Disease options shown in the popup. Each item's isSelected flag holds the in-popup choice
     * until it is confirmed.
     */
    var mAdeptBeanList: MutableList<CollectKeyValueBean> = ArrayList();

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // initView runs before the view is returned, because it wires listeners that all go
        // through binding.
        binding = FragmentPatientReportApplyBinding.bind(
            layoutInflater.inflate(
                R.layout.fragment_patient_report_apply, null, false
            )
        )
        initView()
        return binding.root
    }


    private fun initView() {
        // Attaching this fragment lets the presenter deliver results to the IPatientReportView
        // callbacks below. The disease options arrive through setAdeptData.
        mAPatientReportPresenter = PatientReportPresenterImpl()
        mAPatientReportPresenter.attach(this)
        mAPatientReportPresenter.onCreate(null)
        mAPatientReportPresenter.loadDiseaseData()

        binding.viewSmartRefreshLayout.recyclerview.setLayoutManager(
            LinearLayoutManager(
                activity
            )
        )
        mPatientReportAdapter = PatientReportAdapter(activity, mDataList)
        binding.viewSmartRefreshLayout.recyclerview.setAdapter(mPatientReportAdapter)
        mPatientReportAdapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            ActivityJumpUtils.openPatientDetailActivity(activity, mDataList[position].patId)
        }

        binding.viewSmartRefreshLayout.refreshLayout.setOnRefreshListener {
            loadPageData()
        }
        // pageNumber is raised before the request so that setData appends the new page instead of
        // clearing the list.
        binding.viewSmartRefreshLayout.refreshLayout.setOnLoadMoreListener {
            pageNumber++
            mAPatientReportPresenter.loadData(pageNumber, mType, mDiseaseIds, mTimeSort, 0, 1)
        }
        initOnClick()
    }

    /**
     * The first page is requested here rather than in initView, so the list also reloads each time
     * the fragment comes back into view.
     */
    override fun onResume() {
        super.onResume()
        loadPageData()
    }

    /**
     * Every filter change goes through here. Resetting to page 1 makes setData discard the rows
     * from the previous filter.
     */
    private fun loadPageData() {
        pageNumber = 1
        mAPatientReportPresenter.loadData(pageNumber, mType, mDiseaseIds, mTimeSort, 0, 1)
    }

    private fun initOnClick() {
        binding.tvAll.isSelected = true
        binding.tvAll.typeface = Typeface.defaultFromStyle(Typeface.BOLD);
        // "All" restores the defaults: no disease filter and time sort 0. It unchecks every popup
        // item and resets the labels and arrow icon before reloading.
        binding.tvAll.setOnClickListener {
            mTimeSort = 0;
            mDiseaseIds = "";
            mDiseaseNames = "";
            binding.tvAll.isSelected = true
            binding.tvAll.typeface = Typeface.defaultFromStyle(Typeface.BOLD);
            binding.tvTime.typeface = Typeface.defaultFromStyle(Typeface.NORMAL);

            binding.tvDisease.text = "疾病"
            binding.tvDisease.typeface = Typeface.defaultFromStyle(Typeface.NORMAL);
            binding.tvDisease.isSelected = false
            mAdeptBeanList.indices.forEach {
                mAdeptBeanList[it].isSelected = false;
            }
            // the popup adapter exists only once the disease popup has been opened
            if (::diseasePopAdapter.isInitialized) {
                diseasePopAdapter.notifyDataSetChanged()
            }
            binding.imageTime.setBackgroundResource(R.mipmap.ic_time_down)
            loadPageData()
        }
        binding.linDisease.setOnClickListener {
            // With no disease options, a toast is shown instead of an empty popup.
            if (mAdeptBeanList.size > 0) {
                binding.tvAll.isSelected = false;
                binding.tvAll.typeface=Typeface.defaultFromStyle(Typeface.NORMAL);
                binding.tvDisease.typeface=Typeface.defaultFromStyle(Typeface.BOLD);
                binding.tvTime.typeface = Typeface.defaultFromStyle(Typeface.NORMAL);
                initDiseasePopuwindow()
            } else {
                ToastUtils.showShort("您尚未设置擅长疾病");
            }
        }
        // Flips mTimeSort between 0 (down icon) and 1 (up icon). The disease filter is kept. The
        // current rows are cleared at once so the old order isn't shown while the new page loads.
        binding.linTime.setOnClickListener {
            binding.tvAll.isSelected = false
            binding.tvAll.typeface = Typeface.defaultFromStyle(Typeface.NORMAL);
            binding.tvTime.typeface = Typeface.defaultFromStyle(Typeface.BOLD);
            mDataList.clear()
            mPatientReportAdapter.notifyDataSetChanged()
            if (mTimeSort == 0) {
                binding.imageTime.setBackgroundResource(R.mipmap.ic_time_up)
                mTimeSort = 1;
            } else {
                binding.imageTime.setBackgroundResource(R.mipmap.ic_time_down)
                mTimeSort = 0;
            }
            loadPageData()

        }

    }

    /**
     * A null data argument counts as no new rows. The empty view appears only when the combined
     * list is empty. For example, page 1 with 10 rows followed by an empty page 2 keeps all 10
     * rows visible.
     */
    override fun setData(data: MutableList<PatientReportBean>?) {
        if (pageNumber == 1) {
            mDataList.clear();
        }
        data?.let { mDataList.addAll(data) }
        if (mDataList.size > 0) {
            mPatientReportAdapter.setList(mDataList)
            binding.viewSmartRefreshLayout.refreshLayout.visibility = View.VISIBLE
            binding.viewNoOrders.llOrderListNone.visibility = View.GONE
        } else {
            binding.viewSmartRefreshLayout.refreshLayout.visibility = View.GONE
            binding.viewNoOrders.llOrderListNone.visibility = View.VISIBLE
        }
    }

    override fun setOrderCondition(bean: OrderConditionBean?) {
    }

    /**
     * Rebuilds the popup options from scratch, creating one CollectKeyValueBean from each
     * AdeptBean's diseaseId and name. A null list leaves no options, so the disease button then
     * only shows the toast.
     */
    override fun setAdeptData(list: MutableList<AdeptBean>?) {
        mAdeptBeanList.clear()
        list?.let {
            it.indices.forEach { index ->
                mAdeptBeanList.add(CollectKeyValueBean(it[index].diseaseId, it[index].name))
            }
        }
    }

    /**
     * Ends both the refresh and the load-more animation, whichever one triggered the request.
     */
    override fun setOnStopRefresh() {
        binding.viewSmartRefreshLayout.refreshLayout.finishLoadMore()
        binding.viewSmartRefreshLayout.refreshLayout.finishRefresh()
    }

    /**
     * true blocks further load-more calls. false re-enables them, for example after a new first
     * page.
     */
    override fun setNoMoreData(noMoreData: Boolean) {
        if (noMoreData) {
            binding.viewSmartRefreshLayout.refreshLayout.finishLoadMoreWithNoMoreData()
        } else {
            binding.viewSmartRefreshLayout.refreshLayout.resetNoMoreData()
        }

    }

    /**
     * 疾病筛选
     */
    private fun initDiseasePopuwindow() {
        // The content view and adapter are rebuilt on each open, replacing the diseasePopAdapter
        // from any earlier open.
        val content = LayoutInflater.from(activity)
            .inflate(R.layout.view_pop_report_disease, null);
        val recyclerView = content.findViewById<RecyclerView>(R.id.disease_RecyclerView)
        val clearTv = content.findViewById<TextView>(R.id.clear_tv)
        val sureTv = content.findViewById<TextView>(R.id.sure_tv)
        val dismissLayout = content.findViewById<LinearLayout>(R.id.dissmiss)

        recyclerView.setLayoutManager(GridLayoutManager(activity, 2))
        // Check marks are restored from the applied mDiseaseIds, so toggles that were never
        // confirmed don't survive a reopen. For example, "3,7" checks exactly the items whose id,
        // as a string, is 3 or 7.
        mAdeptBeanList.indices.forEach {
            if (!TextUtils.isEmpty(mDiseaseIds)) {
                mAdeptBeanList[it].isSelected = mDiseaseIds!!.split(",").contains("" + mAdeptBeanList[it].id)
            } else {
                mAdeptBeanList[it].isSelected = false;
            }
        }
        diseasePopAdapter = DiseasePopAdapter(activity, mAdeptBeanList)
        // Only flips the local flag. The list request is unaffected until the confirm button is
        // pressed.
        diseasePopAdapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            mAdeptBeanList[position].isSelected = !mAdeptBeanList[position].isSelected
            diseasePopAdapter.notifyDataSetChanged()
        }
        recyclerView.setAdapter(diseasePopAdapter)
        val window = CustomPopWindow.PopupWindowBuilder(activity).setView(content).setFocusable(true)
            .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            .setOutsideTouchable(false).enableOutsideTouchableDissmiss(true)
            .setOnDissmissListener {
                // With no filter applied, any unconfirmed toggles are cleared. The label is bold
                // and selected only when mDiseaseNames is non-empty.
                if (TextUtils.isEmpty(mDiseaseIds)) {
                    mAdeptBeanList.indices.forEach {
                        mAdeptBeanList[it].isSelected = false;
                    }
                    diseasePopAdapter.notifyDataSetChanged()
                }
                binding.imageDisease.setBackgroundResource(R.mipmap.ic_arrow_down)
                if (TextUtils.isEmpty(mDiseaseNames)) {
                    binding.tvDisease.isSelected = false
                    binding.tvDisease.typeface = Typeface.defaultFromStyle(Typeface.NORMAL);
                } else {
                    binding.tvDisease.isSelected = true
                    binding.tvDisease.typeface = Typeface.defaultFromStyle(Typeface.BOLD);
                }
            }.create()

        // Closes the popup without applying anything. The dismiss listener then restyles the label
        // from the stored names.
        dismissLayout.setOnClickListener {
            window.dissmiss();
            binding.tvDisease.typeface = Typeface.defaultFromStyle(Typeface.NORMAL);
        }
        // A comma follows each selected id unless that item is the last in the whole list.
        // Selecting ids 3 and 7 out of three options therefore gives "3,7," before
        // StringUtil.stringSuString. Names are joined with no separator for the label.
        sureTv.setOnClickListener {
            val diseaseTmpIds = StringBuilder()
            val diseaseTmpNames = StringBuilder()
            mAdeptBeanList.indices.forEach {
                if (mAdeptBeanList[it].isSelected) {
                    diseaseTmpIds.append(mAdeptBeanList[it].id)
                    diseaseTmpNames.append(mAdeptBeanList[it].content)
                    if (it != mAdeptBeanList.size - 1) {
                        diseaseTmpIds.append(",")
                    }
                }
            }
            mDiseaseIds = StringUtil.stringSuString(diseaseTmpIds.toString())
            mDiseaseNames = diseaseTmpNames.toString()
            if (TextUtils.isEmpty(mDiseaseNames)) {
                binding.tvDisease.text = "疾病"
                binding.tvDisease.isSelected = false
            } else {
                binding.tvDisease.text = mDiseaseNames
                binding.tvDisease.isSelected = true
            }
            // Reloading happens before the dismiss, so the dismiss listener already sees the new
            // mDiseaseIds and mDiseaseNames.
            loadPageData()
            window.dissmiss();
        }
        // Unchecks every option in the popup only. The applied filter stays until the confirm
        // button is pressed.
        clearTv.setOnClickListener {
            mAdeptBeanList.indices.forEach {
                mAdeptBeanList[it].isSelected = false;
            }
            diseasePopAdapter.notifyDataSetChanged()
        }
        window.show(binding.linDisease, 50, 0)
    }


}

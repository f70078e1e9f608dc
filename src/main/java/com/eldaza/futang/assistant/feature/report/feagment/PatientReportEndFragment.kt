/*
 * Shows a paged list of patient reports that can be narrowed by a status type, a set of diseases
 * and one time option, each chosen from a popup anchored under its header tab. initView creates a
 * PatientReportPresenterImpl and attaches this fragment to it. Results come back through the
 * IPatientReportView overrides: setData, setAdeptData, setOrderCondition, setOnStopRefresh and
 * setNoMoreData. Every load reads the shared filter fields mType, mDiseaseIds, mTimeSort and
 * mTimeIds. The popups write those fields only on confirm (or on an item tap for status) and then
 * call loadPageData, which resets pageNumber to 1 so setData replaces the list; load-more raises
 * pageNumber first, so setData appends instead.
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
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.eldaza.futang.assistant.R
import com.eldaza.futang.assistant.base.BaseFragment
import com.eldaza.futang.assistant.databinding.FragmentPatientReportEndBinding
import com.eldaza.futang.assistant.feature.report.adapter.DiseasePopAdapter
import com.eldaza.futang.assistant.feature.report.adapter.PatientReportEndAdapter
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

class PatientReportEndFragment : BaseFragment(),IPatientReportView {

    /**
     * Assigned in onCreateView before initView runs; initOnClick and every view callback
     * dereference it, so no callback may arrive before that assignment.
     */
    private lateinit var binding: FragmentPatientReportEndBinding
    private lateinit var mAPatientReportPresenter: APatientReportPresenter
    private lateinit var mPatientReportEndAdapter: PatientReportEndAdapter
    private lateinit var diseasePopAdapter: DiseasePopAdapter

    /**
     * Id of the confirmed time option, sent with every load; 0 means no time filter, and
     * setOrderCondition drops options whose id is 0, so 0 never matches a listed option.
     */
    var mTimeIds: Int = 0
    /**
     * Sent unchanged with every load; nothing in this class assigns it.
     */
    var mTimeSort: Int = 0
    /**
     * One-based page counter; setData uses it to decide between replacing and appending the list.
     */
    var pageNumber: Int = 1
    /**
     * Comma-joined ids of the confirmed diseases, or empty when none are confirmed; it is built in
     * the disease popup's confirm handler.
     */
    var mDiseaseIds: String? = ""
    /**
     * Names of the confirmed diseases appended without a separator, so ticking "A" and "B" gives
     * "AB"; an empty value means no disease filter is shown on the tab.
     */
    var mDiseaseNames: String = ""
    /**
     * Status filter sent with every load; initView sets it to 4 before the first load in onResume,
     * so the initial 1 is never requested.
     */
    var mType = 1
    var mTimeNames = ""
    /**
     * The adapter is built on this same list instance, so a clicked position indexes it directly
     * to find the patient id.
     */
    var mDataList = mutableListOf<PatientReportBean>()
    /**
     * Disease options from setAdeptData; their isSelected flags also serve as the popup ticks.
     */
    var mAdeptBeanList = mutableListOf<CollectKeyValueBean>()
    /**
     * Fixed status options whose ids are the values that may be stored in mType.
     */
    val mReportEndBeanList = mutableListOf<CollectKeyValueBean>()
    /**
     * Time options filled by setOrderCondition.
     */
    val mTimeBeanList = mutableListOf<CollectKeyValueBean>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPatientReportEndBinding.bind(
            layoutInflater.inflate(
                R.layout.fragment_patient_report_end, null, false
            )
        )

        // initView needs binding already assigned because initOnClick wires listeners onto its
        // views.
        initView()
        return binding.root
    }

    private fun initView() {
        mAPatientReportPresenter = PatientReportPresenterImpl()
        // The view is attached before the load requests below, so their results have a target.
        mAPatientReportPresenter.attach(this)
        mAPatientReportPresenter.onCreate(null)
        mAPatientReportPresenter.loadDiseaseData() //查询已经设置的疾病数据
        mAPatientReportPresenter.loadOrderCondition(2)

        binding.viewSmartRefreshLayout.recyclerview.layoutManager = LinearLayoutManager(activity)
        mPatientReportEndAdapter = PatientReportEndAdapter(activity, mDataList)
        binding.viewSmartRefreshLayout.recyclerview.adapter = mPatientReportEndAdapter
        // Opens the patient detail for the row tapped, using patId of the matching entry in
        // mDataList.
        mPatientReportEndAdapter.setOnItemClickListener{ adapter, view, position ->  ActivityJumpUtils.openPatientDetailActivity(activity,mDataList[position].patId)}
        binding.viewSmartRefreshLayout.refreshLayout.setOnRefreshListener { loadPageData() }
        binding.viewSmartRefreshLayout.refreshLayout.setOnLoadMoreListener {
            // The counter is raised before the request so that setData sees a page other than 1
            // and appends.
            pageNumber++
            mAPatientReportPresenter.loadData(
                    pageNumber,
                    mType,
                    mDiseaseIds,
                    mTimeSort,
                    mTimeIds,
                    mType
            )
        }
        // Status 4 matches the first entry of mReportEndBeanList, so the status popup opens with
        // that entry ticked.
        mType = 4
        mReportEndBeanList.clear()
        mReportEndBeanList.add(CollectKeyValueBean(4, "回访结束"))
        mReportEndBeanList.add(CollectKeyValueBean(5, "已拒绝申请"))
        initOnClick()
    }

    /**
     * Every resume reloads page 1 with the current filters, so the list restarts from the top
     * while the chosen filters are kept.
     */
    override fun onResume() {
        super.onResume()
        loadPageData()
    }

    /**
     * Shared by pull-to-refresh, onResume and every popup confirm; it always restarts from page 1.
     */
    private fun loadPageData() {
        pageNumber = 1
        mAPatientReportPresenter.loadData(
                1,
                mType,
                mDiseaseIds,
                mTimeSort,
                mTimeIds,
                mType
        )
    }

    private fun initOnClick() {
        // The status tab starts out selected and bold because a status filter is always in effect.
        binding. tvReportEnd.isSelected = true
        binding. tvReportEnd.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        binding. linReportEnd.setOnClickListener {
            binding. imageReportEnd.setBackgroundResource(R.mipmap.ic_arrow_top)  //更改三角为箭头朝上
            initReportEndPopuwindow()
        }
        binding. linDisease.setOnClickListener {
            // mAdeptBeanList is empty until setAdeptData delivers options, so until then a tap
            // only shows a toast.
            if (mAdeptBeanList.size > 0) {
                binding. tvDisease.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                binding. tvTime.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                initDiseasePopuwindow()
            } else {
                ToastUtils.showShort("您尚未设置擅长疾病")
            }
        }
        binding. linTime.setOnClickListener {
            initTimePopuwindow()
            binding. imageTime.setBackgroundResource(R.mipmap.ic_arrow_top)  //更改三角为箭头朝上
        }
    }

    /**
     * For page 1 the list is cleared first; null data adds nothing. For example, a null page 2
     * leaves the earlier rows in place and visible, while an empty page 1 swaps in the empty-state
     * view.
     */
    override fun setData(data: List<PatientReportBean>?) {
        if (pageNumber == 1) {
            mDataList.clear()
        }
        data?.let {
            mDataList.addAll(it)
        }
        if (mDataList.size > 0) {
            // Passes the very list the adapter was created with, so the adapter shows the
            // accumulated pages.
            mPatientReportEndAdapter.setList(mDataList)

            binding.viewSmartRefreshLayout.refreshLayout.visibility = View.VISIBLE
            binding. viewNoOrders.llOrderListNone.visibility = View.GONE
        } else {
            binding.viewSmartRefreshLayout.refreshLayout.visibility = View.GONE
            binding. viewNoOrders.llOrderListNone.visibility = View.VISIBLE
        }
    }

    override fun setOrderCondition(bean: OrderConditionBean?) {
        //初始化时间下拉数据
        bean?.let {
            // The time options are rebuilt only when the bean and its times are non-null;
            // otherwise the previous options stay.
            bean.times?.let {
                mTimeBeanList.clear()
                for (beanX in bean.times) {
                    // Entries with id 0 are skipped, which keeps 0 free to mean no time filter in
                    // mTimeIds.
                    if (beanX.id != 0){
                        var bean2 = CollectKeyValueBean(beanX.id.toInt(),beanX.label)
                        mTimeBeanList.add(bean2)
                    }

                }
            }

        }
    }

    /**
     * The list is cleared even when the list passed in is null, which leaves no options and makes
     * the disease tab show its toast.
     */
    override fun setAdeptData(list: MutableList<AdeptBean>?) {
        mAdeptBeanList.clear()
        list?.let {
            for (item in list) {
                mAdeptBeanList.add(
                    CollectKeyValueBean(
                            item.diseaseId,
                            item.name
                    )
                )
            }
        }
    }

    /**
     * Both finishing calls are made because this callback does not say whether a refresh or a
     * load-more started the request.
     */
    override fun setOnStopRefresh() {
        binding.viewSmartRefreshLayout.refreshLayout.finishLoadMore()
        binding.viewSmartRefreshLayout.refreshLayout.finishRefresh()
    }

    /**
     * After a reset, load-more works again, for example after a refresh that returned a full page.
     */
    override fun setNoMoreData(noMoreData: Boolean) {
        if (noMoreData) {
            binding.viewSmartRefreshLayout.refreshLayout.finishLoadMoreWithNoMoreData()
        } else {
            binding.viewSmartRefreshLayout.refreshLayout.resetNoMoreData()
        }
    }


    private fun initDiseasePopuwindow() {
        val contentView =
            LayoutInflater.from(activity).inflate(R.layout.view_pop_report_disease, null)


        val recyclerView = contentView.findViewById<RecyclerView>(R.id.disease_RecyclerView)
        val clearTv = contentView.findViewById<TextView>(R.id.clear_tv)
        val sureTv = contentView.findViewById<TextView>(R.id.sure_tv)
        val dissmiss = contentView.findViewById<LinearLayout>(R.id.dissmiss)
        recyclerView.layoutManager = GridLayoutManager(activity, 2)
        // Rebuilds the ticks from the committed mDiseaseIds, matching each id against the
        // comma-separated entries of that string, so unconfirmed toggles from an earlier opening
        // are discarded.
        for (bean in mAdeptBeanList) {
            // The match is exact per entry: with mDiseaseIds "3,12", split gives "3" and "12", so
            // id 1 stays unticked.
            if (!TextUtils.isEmpty(mDiseaseIds)) {
                bean.isSelected =
                    mDiseaseIds!!.split(",").contains(bean.id.toString())
            } else{
                bean.isSelected = false
            }
        }
        diseasePopAdapter = DiseasePopAdapter(activity, mAdeptBeanList)
        // A tap only flips the tick; nothing is committed to mDiseaseIds until the confirm button
        // is pressed.
        diseasePopAdapter.setOnItemClickListener { adapter, view, position ->
            mAdeptBeanList[position].isSelected =
                mAdeptBeanList[position].isSelected == false
            diseasePopAdapter.notifyDataSetChanged()
        }
        recyclerView.adapter = diseasePopAdapter
        val diseasePopWindow = CustomPopWindow.PopupWindowBuilder(activity)
            .setView(contentView)
            .setFocusable(true)
            .size(-1, ViewGroup.LayoutParams.WRAP_CONTENT)
            .setOutsideTouchable(false)
            .enableOutsideTouchableDissmiss(true)
            .setOnDissmissListener {
                // When no disease filter is committed, closing the popup drops any ticks left
                // unconfirmed.
                if (TextUtils.isEmpty(mDiseaseIds)) {
                    for (i in mAdeptBeanList.indices) {
                        mAdeptBeanList[i].isSelected = false
                    }
                    diseasePopAdapter.notifyDataSetChanged()
                }
                binding.imageDisease.setBackgroundResource(R.mipmap.ic_arrow_down)
                // The tab's selected state and bold typeface follow the committed names, not the
                // ticks.
                if (TextUtils.isEmpty(mDiseaseNames)) {
                    binding.tvDisease.isSelected = false
                    binding.tvDisease.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                } else {
                    binding.tvDisease.isSelected = true
                    binding.tvDisease.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                }
            }.create()
        dissmiss.setOnClickListener {
            diseasePopWindow.dissmiss()
            binding.tvDisease.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        }
        sureTv.setOnClickListener {
            val diseaseIds = StringBuilder("")
            val diseaseNames = StringBuilder("")
            // A comma follows each ticked id unless it is the last option in the list. With
            // options 1, 2, 3, ticking 1 and 3 gives "1,3", and ticking 1 and 2 gives "1,2,".
            for (i in mAdeptBeanList.indices) {
                if (mAdeptBeanList[i].isSelected) {
                    diseaseIds.append(mAdeptBeanList[i].id)
                    diseaseNames.append(mAdeptBeanList[i].content)
                    if (i != mAdeptBeanList.size - 1) {
                        diseaseIds.append(",")
                    }
                }
            }
            // The joined ids pass through StringUtil.stringSuString before being stored.
            mDiseaseIds = StringUtil.stringSuString(diseaseIds.toString())
            mDiseaseNames = diseaseNames.toString()
            // With no names confirmed, the tab returns to its default label and loses its selected
            // state.
            if (TextUtils.isEmpty(mDiseaseNames)) {
                binding.tvDisease.text = "疾病"
                binding.tvDisease.isSelected = false
            } else {
                binding.tvDisease.text = mDiseaseNames
                binding.tvDisease.isSelected = true
            }
            // The reload uses the ids committed just above.
            loadPageData()
            diseasePopWindow.dissmiss()
        }
        clearTv.setOnClickListener {
            for (i in mAdeptBeanList.indices) {
                mAdeptBeanList[i].isSelected = false
            }
            diseasePopAdapter.notifyDataSetChanged()
        }
        diseasePopWindow.show(binding.linDisease, 50, 0)
    }


    private fun initReportEndPopuwindow() {
        val contentView = LayoutInflater.from(activity)
            .inflate(R.layout.view_pop_patient_his_status, null)
        val recyclerView =
            contentView.findViewById<RecyclerView>(R.id.status_RecyclerView)
        val dissmiss = contentView.findViewById<LinearLayout>(R.id.dissmiss)
        recyclerView.layoutManager = GridLayoutManager(activity, 2)
        // Ticks exactly the entry whose id equals the current mType.
        for (bean in mReportEndBeanList) {
            bean.isSelected = mType == bean.id
        }
        val reportEndPopAdapter =
            DiseasePopAdapter(activity, mReportEndBeanList)
        recyclerView.adapter = reportEndPopAdapter
        val reportEndPopWindow = CustomPopWindow.PopupWindowBuilder(activity)
            .setView(contentView)
            .setFocusable(true)
            .size(-1, ViewGroup.LayoutParams.WRAP_CONTENT)
            .setOutsideTouchable(false)
            .enableOutsideTouchableDissmiss(true)
            .setOnDissmissListener {
                binding. imageReportEnd.setBackgroundResource(R.mipmap.ic_arrow_down)
                binding. tvReportEnd.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            }.create()
        dissmiss.setOnClickListener { reportEndPopWindow.dissmiss() }
        // Single choice that commits on tap: all ticks are cleared, the tapped entry is ticked,
        // and then mType and the tab label are taken from the ticked entry, with 4 as a fallback,
        // before a page-1 reload.
        reportEndPopAdapter.setOnItemClickListener(OnItemClickListener { adapter, view, position ->
            for (bean in mReportEndBeanList) {
                bean.isSelected = false
            }
            mReportEndBeanList[position].isSelected = true
            reportEndPopAdapter.notifyDataSetChanged()
            mType = 4
            for (bean in mReportEndBeanList) {
                if (bean.isSelected) {
                    binding. tvReportEnd.text = bean.content
                    mType = bean.id
                }
            }
            reportEndPopWindow.dissmiss()
            loadPageData()
        })
        reportEndPopWindow.show(binding. linReportEnd, 50, 0)
    }


    private fun initTimePopuwindow() {
        val contentView =
            LayoutInflater.from(activity).inflate(R.layout.view_pop_report_disease, null)


        val recyclerView = contentView.findViewById<RecyclerView>(R.id.disease_RecyclerView)
        val clearTv = contentView.findViewById<TextView>(R.id.clear_tv)
        val sureTv = contentView.findViewById<TextView>(R.id.sure_tv)
        val dissmiss = contentView.findViewById<LinearLayout>(R.id.dissmiss)
        recyclerView.layoutManager = GridLayoutManager(activity, 2)
        // An option is ticked when its label occurs anywhere within mTimeNames; when mTimeNames is
        // empty, every option is unticked.
        for (bean in mTimeBeanList) {
            if (!TextUtils.isEmpty(mTimeNames)) {
                bean.isSelected =
                    mTimeNames.contains(bean.content.toString() + "")
            } else {
                bean.isSelected = false
            }
        }
        var timePopAdapter = DiseasePopAdapter(activity, mTimeBeanList)
        recyclerView.adapter = timePopAdapter
        val timePopWindow =
            CustomPopWindow.PopupWindowBuilder(activity)
            .setView(contentView)
            .setFocusable(true)
            .size(-1,ViewGroup.LayoutParams.WRAP_CONTENT)
            .setOutsideTouchable(false)
            .enableOutsideTouchableDissmiss(true)
            .setOnDissmissListener {
                binding.imageTime.setBackgroundResource(R.mipmap.ic_arrow_down)
                 if (TextUtils.isEmpty(mTimeNames)) {
                    binding.tvTime.isSelected = false
                     binding. tvTime.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                } else {
                  binding.tvTime.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    binding. tvTime.isSelected = true
                }
            }.create()
        dissmiss.setOnClickListener {
            timePopWindow.dissmiss()
            binding. tvTime.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        }
        // A tap keeps at most one option ticked but does not change mTimeIds until the confirm
        // button is pressed.
        timePopAdapter.setOnItemClickListener(OnItemClickListener { adapter, view, position ->
            for (bean in mTimeBeanList) {
                bean.isSelected = false
            }
            mTimeBeanList[position].isSelected = true
            timePopAdapter.notifyDataSetChanged()
        })
        clearTv.setOnClickListener {
            for (i in mTimeBeanList.indices) {
                mTimeBeanList[i].isSelected = false
            }
            timePopAdapter.notifyDataSetChanged()
        }
        // Both fields are reset first, so confirming with nothing ticked stores an empty name and
        // id 0, which removes the time filter.
        sureTv.setOnClickListener {
            mTimeNames = ""
            mTimeIds = 0
            // If several options were ticked, the last one wins; with the tap handler above, at
            // most one is ticked.
            for (bean in mTimeBeanList) {
                if (bean.isSelected) {
                    mTimeNames = bean.content
                    mTimeIds = bean.id
                }
            }
            // An empty choice restores the default tab label and clears the selected state.
            if (TextUtils.isEmpty(mTimeNames)) {
                binding. tvTime.text = "时间"
                binding. tvTime.isSelected = false
            } else {
                binding. tvTime.text = mTimeNames
                binding. tvTime.isSelected = true
            }
            timePopWindow.dissmiss()
            loadPageData()
        }

        timePopWindow.show(binding. linTime, 50, 0)

    }



}

/*
 * Hosts a two-tab report list. A tab layout is bound to a view pager, and the pager's adapter
 * serves an apply fragment and an end fragment, titled in that same order.
 */
package com.eldaza.futang.assistant.feature.report

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.eldaza.futang.assistant.base.BaseActivity
import com.eldaza.futang.assistant.databinding.ActivityReportListBinding
import com.eldaza.futang.assistant.feature.report.adapter.ReportPagerAdapter
import com.eldaza.futang.assistant.feature.report.feagment.PatientReportApplyFragment
import com.eldaza.futang.assistant.feature.report.feagment.PatientReportEndFragment

class ReportListActivity : BaseActivity() {

    lateinit var binding: ActivityReportListBinding
    var fragmentList: MutableList<Fragment> = ArrayList()
    /**
     * Titles are matched to fragments by index, so this list must keep the same length and order
     * as fragmentList.
     */
    var titles: MutableList<String> = listOf("新申请", "已完成").toMutableList()
    var mAdapter: ReportPagerAdapter?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityReportListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initViews()
    }

    override fun initViews() {
        fragmentList.add(PatientReportApplyFragment())
        fragmentList.add(PatientReportEndFragment())
        mAdapter = ReportPagerAdapter(fragmentList, titles, supportFragmentManager)
        binding.reportViewPager.adapter = mAdapter
        // The tab layout reads its tab labels from the adapter's getPageTitle, so this must run
        // after the adapter has been set on the pager.
        binding.reportTabLayout.setupWithViewPager(binding.reportViewPager)
    }

}

/*
 * Pages a fixed list of ready-made fragments into a view pager, taking each title from the
 * parallel titles list by position. Only the visible page is moved to the resumed state.
 */
package com.eldaza.futang.assistant.feature.report.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class ReportPagerAdapter(
    var fmList: List<Fragment>,
    val titles: List<String>,
    fragmentManager: FragmentManager
) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int {
        return fmList.size
    }

    override fun getItem(position: Int): Fragment {
        return fmList[position]
    }

    override fun getPageTitle(position: Int): CharSequence {
        return titles[position]
    }

}

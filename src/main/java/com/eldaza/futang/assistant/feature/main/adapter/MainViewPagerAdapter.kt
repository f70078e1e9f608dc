/*
 * Serves a fixed list of fragments to a ViewPager by index, resuming only the current page.
 * getCount and getItem read straight from fmList, so page order is exactly the list's order.
 */
package com.eldaza.futang.assistant.feature.main.adapter

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class MainViewPagerAdapter(var fmList:List<Fragment>,fragmentManager: FragmentManager):
    FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT){
    override fun getCount(): Int {
        return fmList.size
    }

    override fun getItem(position: Int): Fragment {
        return fmList[position]
    }

    // Pages are kept alive instead of being destroyed
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {

    }
}

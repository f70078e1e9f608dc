/*
 * Shows the list of groups and acts as the view half of a grouping presenter. initViews creates
 * the presenter, attaches this activity and calls the presenter's onCreate. onResume then asks it
 * to loadData. The presenter answers through setData and the loading callbacks, which switch
 * between the list and an empty-state layout and show or hide the base loading indicator. Tapping
 * the new-group text or a row opens the group editor.
 */
package com.eldaza.futang.assistant.feature.group

import android.app.Activity
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.eldaza.futang.assistant.base.BaseActivity
import com.eldaza.futang.assistant.databinding.ActivityGroupsAdministrationBinding
import com.eldaza.futang.assistant.feature.group.adapter.GroupsAdministrationAdapter
import com.eldaza.futang.assistant.feature.group.bean.GroupsBean
import com.eldaza.futang.assistant.feature.group.presenter.AGroupingPresenter
import com.eldaza.futang.assistant.feature.group.presenter.GroupingPresenterImpl
import com.eldaza.futang.assistant.feature.group.view.IGroupingView
import com.eldaza.futang.assistant.utils.ActivityJumpUtils

class GroupsAdministrationActivity : BaseActivity(), IGroupingView {
    lateinit var binding: ActivityGroupsAdministrationBinding
    lateinit var mAGroupingPresenter: AGroupingPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGroupsAdministrationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initViews()
    }

    override fun initViews() {
        // The presenter is created here, in the onCreate path, so the lateinit field is set before
        // onResume calls loadData.
        mAGroupingPresenter = GroupingPresenterImpl()
        mAGroupingPresenter.attach(this)
        mAGroupingPresenter.onCreate(null)
        binding.tvNewGroup.setOnClickListener { ActivityJumpUtils.openEditGroupActivity(this, 0, 1) }
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume refreshes the list after returning from the editor.
        mAGroupingPresenter.loadData()
    }

    override fun setData(list: List<GroupsBean>?) {
        // A non-empty list shows the recycler and hides the empty-state layout, and an empty one
        // does the reverse. Each call builds a fresh adapter.
        if (list?.size!! > 0) {
            binding.groupRecyclerView.visibility = View.VISIBLE
            binding.viewNoOrders.llOrderListNone.visibility = View.GONE
            val adapter = GroupsAdministrationAdapter(list)
            binding.groupRecyclerView.layoutManager = LinearLayoutManager(this)
            binding.groupRecyclerView.adapter = adapter
            // Row clicks pass the clicked group's id and 0, whereas the new-group button passes 0
            // and 1.
            adapter.setOnItemClickListener { _, _, position -> ActivityJumpUtils.openEditGroupActivity(this@GroupsAdministrationActivity, list[position].id, 0) }
        } else {
            binding.viewNoOrders.llOrderListNone.visibility = View.VISIBLE
            binding.groupRecyclerView.visibility = View.GONE
        }
    }

    override fun onStartLoading() {
        showBaseLoading()
    }

    override fun onStopLoading() {
        stopBaseLoading()
    }

    override fun getActivity(): Activity {
        return this
    }

    override fun saveSuccess() {
    }
}

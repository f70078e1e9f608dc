/*
 * Screen that creates a group (type 1) or edits one (type 0), chosen by the "type" and "groupId"
 * intent extras. User actions call the presenter, which answers through the IEditGroupView
 * callbacks. setData fills in the name and switch, setMessageData fills the auto-reply list,
 * setJudgeGroupStatus picks a confirmation dialog, and the save, add and delete successes close
 * the screen. The switch maps to canCheckIn: on sends 2, off sends 1. myOnClickFlag records
 * whether a pending judgeGroupStatus request came from the delete button or from switching off,
 * since both share one callback.
 */
package com.eldaza.futang.assistant.feature.group

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.ToastUtils
import com.eldaza.futang.assistant.base.BaseActivity
import com.eldaza.futang.assistant.databinding.ActivityEditGroupBinding
import com.eldaza.futang.assistant.feature.group.adapter.EditGroupMessageAdapter
import com.eldaza.futang.assistant.feature.group.bean.EditGroupsBean
import com.eldaza.futang.assistant.feature.group.bean.EditMessageBean
import com.eldaza.futang.assistant.feature.group.bean.JudgeGroupStatusBean
import com.eldaza.futang.assistant.feature.group.presenter.AEditGroupPresenter
import com.eldaza.futang.assistant.feature.group.presenter.EditGroupPresenterImpl
import com.eldaza.futang.assistant.feature.group.view.IEditGroupView
import com.eldaza.futang.assistant.utils.ActivityJumpUtils
import com.eldaza.futang.assistant.utils.dialog.AssistantDialogUtils
import com.eldaza.futang.assistant.utils.dialog.BchMaterialDialog

/**
 *    desc: 编辑/创建分组页面
 */
class EditGroupActivity : BaseActivity(), IEditGroupView {

    lateinit var binding: ActivityEditGroupBinding
    lateinit var mAEditGroupPresenter: AEditGroupPresenter
    /**
     * Null until setData receives a non-null bean; while it is null, saving in edit mode, the
     * follow-up-plan row and the confirm in showDialogUpdate do nothing.
     */
    private var mEditGroupsBean: EditGroupsBean? = null

    /**
     * 0 编辑进来
     * 1 新建进来
     */
    private var mType = 1
    /**
     * Falls back to 0 when the intent has no "groupId" extra.
     */
    private var mGroupId = 0

    /**
     * 0 删除
     * 1 关闭开关
     */
    private var myOnClickFlag = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before initViews, which reaches every view through it.
        binding = ActivityEditGroupBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initViews()
        initOnClick()
    }

    override fun initViews() {
        binding.commonTitleView.mRightTextTv.visibility = View.VISIBLE
        mAEditGroupPresenter = EditGroupPresenterImpl()
        // The presenter is attached before loadData or any click can call it, so its callbacks
        // have a view to reach.
        mAEditGroupPresenter.attach(this)
        mAEditGroupPresenter.onCreate(null)
        // The extras are read before the mode branch below and before any click checks mType.
        if (intent != null) {
            mGroupId = intent.getIntExtra("groupId", 0)
            mType = intent.getIntExtra("type", 1)
        }
        binding.commonTitleView.mBackIv.setOnClickListener {
            finish()
        }
        binding.commonTitleView.mRightTextTv.setOnClickListener {
            // In edit mode the id and autoSendMsg come from the loaded bean and only the name and
            // switch are taken from the screen; in create mode only the name and switch are sent.
            if (mType == 0) {
                val groupName = binding.groupEditText.text.toString().trim()
                if (!TextUtils.isEmpty(groupName)) {
                    mEditGroupsBean?.let {
                        if (binding.editGroupSwitch.getToggleStatus()) {
                            mAEditGroupPresenter.saveData(it.id, groupName, 2, it.autoSendMsg)

                        } else {
                            mAEditGroupPresenter.saveData(it.id, groupName, 1, it.autoSendMsg)
                        }
                    }
                } else {
                    ToastUtils.showLong("分组名称不能为空")
                }
            } else {
                val groupName = binding.groupEditText.text.toString().trim()
                if (!TextUtils.isEmpty(groupName)) {
                    if (binding.editGroupSwitch.getToggleStatus()) {
                        mAEditGroupPresenter.addData(groupName, 2)
                    } else {
                        mAEditGroupPresenter.addData(groupName, 1)
                    }
                } else {
                    ToastUtils.showShort("分组名称不能为空")
                }

            }
        }
        // Only edit mode shows delete, the message list and the follow-up-plan row, and it starts
        // loadData, whose result arrives in setData.
        if (mType == 0) {
            binding.tvDeleteGroup.visibility = View.VISIBLE
            binding.commonTitleView.mMiddleTextTv.text = "编辑"
            binding.commonTitleView.mRightTextTv.text = "保存"
            binding.newsLin.visibility = View.VISIBLE
            mAEditGroupPresenter.loadData(mGroupId)
            binding.relativeIssueFollowUpPlan.visibility = View.VISIBLE
        } else {
            binding.tvDeleteGroup.visibility = View.GONE
            binding.commonTitleView.mMiddleTextTv.text = "新建分组"
            binding.commonTitleView.mRightTextTv.text = "确定"
            binding.newsLin.visibility = View.GONE
            binding.relativeIssueFollowUpPlan.visibility = View.GONE
        }
        binding.groupEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Once the text is over 15, this removes the whole overflow before the cursor plus
                // any selected range, in one delete with one toast.
                val editStart: Int = binding.groupEditText.selectionStart
                val editEnd: Int = binding.groupEditText.selectionEnd
                if (s!!.length > 15) {
                    Toast.makeText(this@EditGroupActivity, "最多输入15字", Toast.LENGTH_SHORT).show()
                    // Example: with 17 characters, the cursor at 17 and no selection, this deletes
                    // 15..17 and leaves 15.
                    s.delete(editStart - (s.length - 15), editEnd)
                    binding.groupEditText.setTextKeepState(s)
                }
            }
        })
        /***
         * 普通分组开关状态改变
         */
        binding.editGroupSwitch.setOnToggleChanged {
            // Only switching off in edit mode asks the server; switching on, or any change while
            // creating, sends nothing. The flag is set before the request so the reply is handled
            // as a switch-off check.
            if (!it && mType == 0) {
                myOnClickFlag = 1
                mAEditGroupPresenter.judgeGroupStatus(mGroupId)
            }
        }

    }

    private fun initOnClick() {
        /*编辑分组自动回复消息*/
        binding.imageEditGroup.setOnClickListener {
            val intent = Intent(this, EditAutomaticMessageActivity::class.java).apply {
                putExtra("groupId", mEditGroupsBean?.id)
            }
            startActivity(intent)
        }
        /*删除*/
        binding.tvDeleteGroup.setOnClickListener {
            // Setting flag 0 before the request sends the reply to the delete dialogs instead of
            // the switch-off branch.
            myOnClickFlag = 0
            mAEditGroupPresenter.judgeGroupStatus(mGroupId)
        }
        /*发布随访方案*/
        binding.relativeIssueFollowUpPlan.setOnClickListener {
            // Until setData has stored the group, tapping this row does nothing.
            mEditGroupsBean?.let {
                ActivityJumpUtils.openPatientGroupListActivity(this, mGroupId, it.name)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads the message list on every resume in edit mode, so edits made in
        // EditAutomaticMessageActivity show on return.
        if (mType == 0) {
            mAEditGroupPresenter.loadMessageData(mGroupId)
        }
    }

    override fun setData(editGroupsBean: EditGroupsBean?) {
        if (editGroupsBean != null) {
            mEditGroupsBean = editGroupsBean
            binding.groupEditText.setText(editGroupsBean.name)
            // Moves the cursor to the end of the loaded name.
            binding.groupEditText.setSelection(binding.groupEditText.text.toString().length)
            // canCheckIn 1 turns the switch off and 2 turns it on; any other value leaves the
            // switch as it was.
            if (editGroupsBean.canCheckIn == 1) {
                binding.editGroupSwitch.setToggleOff()
            } else if (editGroupsBean.canCheckIn == 2) {
                binding.editGroupSwitch.setToggleOn()
            }
        }
    }

    override fun onStartLoading() {
        showBaseLoading()
    }

    override fun onStopLoading() {
        stopBaseLoading()
    }

    override fun saveSuccess() {
        finish()
    }

    override fun saveError() {
        // After a failed save the screen stays open and the switch is put back on.
        binding.editGroupSwitch.setToggleOn()
    }

    override fun addSuccess() {
        finish()
    }

    override fun deleteSuccess() {
        // Reached after either delete dialog is confirmed.
        finish()
    }

    override fun setMessageData(list: List<EditMessageBean?>?) {
        // Runs on every load, so each call builds a new adapter; null entries are dropped, and an
        // empty list hides the view.
        if (list!!.size > 0) {
            binding.newsRecycle.visibility = View.VISIBLE
            binding.newsRecycle.layoutManager = LinearLayoutManager(this)
            val adapter = EditGroupMessageAdapter(list.filterNotNull())
            binding.newsRecycle.adapter = adapter
        } else {
            binding.newsRecycle.visibility = View.GONE
        }
    }

    override fun setJudgeGroupStatus(judgeGroupStatusBean: JudgeGroupStatusBean?) {
        judgeGroupStatusBean?.let {
            // Switch off (flag 1): required 1 with showFlag not 1 opens the update dialog; any
            // other case shows nothing and leaves the switch off without saving. Delete (flag 0):
            // required 1 with showFlag 1, or required not 1, opens the plain delete dialog;
            // required 1 with showFlag not 1 opens the update-or-delete dialog.
            if (myOnClickFlag == 1) {
                if (1 == it.required) {
                    if (1 != it.showFlag) {
                        /*修改分组信息 并关闭*/
                        showDialogUpdate(getActivity())
                    }
                }
            } else {
                if (1 == it.required) { //如果当前分组为必填
                    if (1 == it.showFlag) {
                        showDialogDelete(getActivity())
                    } else {
                        showDialogUpdateOrDelete(getActivity())
                    }
                } else { //非必填直接删除
                    showDialogDelete(getActivity())
                }
            }
        }
    }

    private fun showDialogDelete(context: Context) {
        // Confirming calls deleteGroup for mGroupId; cancelling does nothing.
        AssistantDialogUtils.showOkAndCancelDialog(
            this, "取消", "确定", "确定删除分组吗？",
            object : BchMaterialDialog.BchSingleButtonCallback {
                override fun onClick(dialog: MaterialDialog) {
                    mAEditGroupPresenter.deleteGroup(mGroupId)
                }
            })
    }

    private fun showDialogUpdateOrDelete(context: Context) {
        AssistantDialogUtils.showOkAndCancelDialog(
            this,
            "取消", "确定修改并删除", "您正在删除诊后报到时唯一可见分组。当前诊后报到时分组为必填项，是否修改为选填并删除分组？",
            object : BchMaterialDialog.BchSingleButtonCallback {
                override fun onClick(dialog: MaterialDialog) {
                    mAEditGroupPresenter.deleteGroup(mGroupId)
                }
            }
        )
    }

    /**
     * Cancel puts the switch back on. Confirm saves the current name with canCheckIn 1, and
     * saveSuccess then closes the screen.
     */
    private fun showDialogUpdate(context: Context) {
        AssistantDialogUtils.showAllWidgetDialog(
            "您正在关闭诊后报到时唯一可见分组。当前诊后报到时分组为必填项，是否修改为选填并关闭分组？", "", this,
            "取消", "确定修改并关闭",
            {
                //取消时恢复开启状态
                binding.editGroupSwitch.setToggleOn()
            },
            {
                val groupName = binding.groupEditText.text.toString().trim()
                if (!TextUtils.isEmpty(groupName)) {
                    mEditGroupsBean?.let {
                        mAEditGroupPresenter.saveData(it.id, groupName, 1, it.autoSendMsg)
                    }
                } else {
                    ToastUtils.showShort("分组名称不能为空")
                }
            }
        )
    }

    /**
     * Gives the dialog helpers this screen as their Activity.
     */
    override fun getActivity(): Activity {
        return this
    }
}

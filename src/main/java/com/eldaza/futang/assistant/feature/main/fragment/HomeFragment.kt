/*
 * Builds the home screen: the doctor card, the patient group list with a history-patient count, a
 * badge for pending report orders, and buttons that open other screens. Two presenters are
 * attached with this fragment as their view and deliver results through the IHomeView and
 * IPatientView setters below. onResume reloads all three data sets and clears the patient list
 * kept by PatSelectUtils. A Timer also re-requests home page info every minute, from view creation
 * until onDestroyView cancels it.
 */
package com.eldaza.futang.assistant.feature.main.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.eldaza.futang.assistant.R
import com.eldaza.futang.assistant.base.BaseFragment
import com.eldaza.futang.assistant.databinding.FragmentHomeBinding
import com.eldaza.futang.assistant.feature.doctor.SelectServiceDoctorActivity
import com.eldaza.futang.assistant.feature.followup.FollowUpPlanActivity
import com.eldaza.futang.assistant.feature.followup.bean.PatientGroupMemberBean
import com.eldaza.futang.assistant.feature.followup.patutils.PatSelectUtils
import com.eldaza.futang.assistant.feature.followup.presenter.APatientPresenter
import com.eldaza.futang.assistant.feature.followup.presenter.PatientPresenterImpl
import com.eldaza.futang.assistant.feature.followup.view.IPatientView
import com.eldaza.futang.assistant.feature.group.GroupsAdministrationActivity
import com.eldaza.futang.assistant.feature.group.HistoryGroupListActivity
import com.eldaza.futang.assistant.feature.group.adapter.GroupsPatientAdapter
import com.eldaza.futang.assistant.feature.main.fragment.bean.HomeAssistantInfo
import com.eldaza.futang.assistant.feature.main.fragment.bean.HomePageInfoBean
import com.eldaza.futang.assistant.feature.main.fragment.presenter.AHomePresenter
import com.eldaza.futang.assistant.feature.main.fragment.presenter.HomePresenterImpl
import com.eldaza.futang.assistant.feature.main.fragment.view.IHomeView
import com.eldaza.futang.assistant.feature.report.ReportListActivity
import com.eldaza.futang.assistant.utils.ActivityJumpUtils
import com.eldaza.futang.assistant.utils.GlideUtils
import com.eldaza.futang.assistant.utils.StringUtil
import java.util.Timer
import java.util.TimerTask

class HomeFragment :BaseFragment(),IHomeView,IPatientView  {
    lateinit var binding: FragmentHomeBinding
    private lateinit var mAHomePresenter: AHomePresenter
    private lateinit var mAPatientPresenter:APatientPresenter
    private lateinit var mTimer: Timer
    private var mTimerTask: TimerTask? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates with a null parent and then binds the resulting view. Without a parent, the
        // layout parameters of the root element are not resolved against container.
        binding = FragmentHomeBinding.bind(layoutInflater.inflate(R.layout.fragment_home, null, false))
        initView()
        return binding.root
    }

    private fun initView() {
        // Both presenters must be created and attached before onResume or the timer task calls
        // them, which is why this runs inside onCreateView. onCreate receives null, so no saved
        // state is passed on.
        mAHomePresenter = HomePresenterImpl()
        mAHomePresenter.attach(this)
        mAHomePresenter.onCreate(null)
        mAPatientPresenter = PatientPresenterImpl()
        mAPatientPresenter.attach(this)
        mAPatientPresenter.onCreate(null)
        binding.linFollowUpManager.setOnClickListener {
            val intent = Intent(activity, FollowUpPlanActivity::class.java)
            startActivity(intent)
        }
        binding.tvSelectDoctor.setOnClickListener{
            val intent = Intent(activity, SelectServiceDoctorActivity::class.java)
            startActivity(intent)
        }
        binding.tvGroupManager.setOnClickListener{
            val intent = Intent(activity, GroupsAdministrationActivity::class.java)
            startActivity(intent)
        }
        binding.imagePatSearch.setOnClickListener {
            ActivityJumpUtils.openSearchActivity(activity)
        }
        binding.lineReportOrder.setOnClickListener {
            val intent = Intent(activity, ReportListActivity::class.java)
            startActivity(intent)
        }
        binding.relativeHistoryPatient.setOnClickListener {
            val intent = Intent(activity,HistoryGroupListActivity::class.java)
            startActivity(intent)
        }
        /**
         * 一分钟更新一次
         */
        mTimer = Timer()
        // The task runs on the Timer's own background thread, not the main thread, so
        // getHomePageInfo is called from that thread.
        mTimerTask = object : TimerTask() {
            override fun run() {
                mAHomePresenter.getHomePageInfo()
            }
        }
        // The first run comes after 500 ms, then one run every 60 * 1000 = 60000 ms.
        mTimer.schedule(mTimerTask,500,60*1000)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from any screen opened by the buttons above, so
        // the doctor card, the group list and the order badge are all refreshed.
        mAHomePresenter.getAssistantInfo()
        mAPatientPresenter.loadGroupData(0)
        mAHomePresenter.getHomePageInfo()
        PatSelectUtils.getInstance().clearPatList()
    }
    override fun onDestroyView() {
        // A cancelled Timer cannot be scheduled again, so initView creates a fresh Timer whenever
        // the view is recreated.
        mTimer.cancel()
        super.onDestroyView()
    }

    override fun onStartLoading() {
        showBaseLoading()
    }

    override fun onStopLoading() {
        stopBaseLoading()
    }

    override fun setGroupListData(patientGroupMemberBean: PatientGroupMemberBean?) {
        val groupListBean = patientGroupMemberBean?.groupList
        // Each call builds a new adapter and layout manager, replacing the list shown before
        // rather than updating it.
        val groupsPatientAdapter = GroupsPatientAdapter(groupListBean)

        binding.homeGroupRecyclerView.layoutManager = LinearLayoutManager(activity)
        binding.homeGroupRecyclerView.adapter = groupsPatientAdapter
        // The click looks up the group at the clicked position in the groupListBean captured from
        // this call. It opens the group info screen with that group's id and name.
        groupsPatientAdapter.setOnItemClickListener { adapter, view, position ->
            val groupListBean: PatientGroupMemberBean.GroupListBean = groupListBean!![position]
            val id = groupListBean.id
            ActivityJumpUtils.openGroupInfoActivity(activity,id,groupListBean.name)
        }

        //历史患者数量
        val integer = patientGroupMemberBean?.historyPatNum
        // historyPatNum is shown as it is, followed by the unit 人.
        binding.tvHistoryPatientNum.text ="$integer 人"
    }

    override fun setHomeAssistantInfo(homeAssistantInfo: HomeAssistantInfo?) {
        val doctor = homeAssistantInfo?.doctor
        // If homeAssistantInfo or its doctor is null, every field below receives null, and the
        // avatar URL is passed to GlideUtils as null.
        GlideUtils.loadDoctorImage(activity,doctor?.doctorAvatar,binding.homeCircleImageView)
        binding.tvHomeDoctorName.text = StringUtil.limitText(doctor?.doctorName,4)
        binding.tvHomeDoctorDeptName.text = doctor?.deptName
        binding.tvHomeDoctorProTitle.text = doctor?.proTitle
        binding.tvHomeDoctorHospName.text = doctor?.hospName
    }

    override fun setHomePageInfoBean(homePageInfoBean: HomePageInfoBean?) {
        // The badge appears only for a positive count: 3 shows "3" and 0 hides it. INVISIBLE,
        // unlike GONE, keeps the badge's space in the layout.
        val unReadNum = homePageInfoBean?.checkInWaitAcceptOrderNum!!
        if (unReadNum > 0){
            binding.tvReportOrderNum.visibility = View.VISIBLE
            binding.tvReportOrderNum.text =homePageInfoBean.checkInWaitAcceptOrderNum.toString()
        }else{
            binding.tvReportOrderNum.visibility = View.INVISIBLE
        }
    }
}

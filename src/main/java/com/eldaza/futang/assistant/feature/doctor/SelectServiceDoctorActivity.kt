/*
 * Lets the user pick a service doctor from a list loaded by the presenter and confirm that choice.
 * initViews attaches the presenter and requests the list. The presenter then calls back through
 * the ISelectDoctorView methods to toggle loading, deliver the list and report success.
 * selectDoctorId and selectDoctorName hold the current pick and are saved to CommonSharePreference
 * only after confirmation succeeds.
 */
package com.eldaza.futang.assistant.feature.doctor

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.eldaza.futang.assistant.base.BaseActivity
import com.eldaza.futang.assistant.databinding.ActivitySelectServiceDoctorBinding
import com.eldaza.futang.assistant.feature.doctor.adapter.SelectServiceDoctorAdapter
import com.eldaza.futang.assistant.feature.doctor.bean.DoctorInfoBean
import com.eldaza.futang.assistant.feature.doctor.presenter.ASelectDoctorPresenter
import com.eldaza.futang.assistant.feature.doctor.presenter.SelectDoctorPresenterImpl
import com.eldaza.futang.assistant.feature.doctor.view.ISelectDoctorView
import com.eldaza.futang.assistant.feature.login.LoginActivity
import com.eldaza.futang.assistant.feature.main.MainActivity
import com.eldaza.futang.assistant.utils.ActivityUtilsManager
import com.eldaza.futang.common.storage.CommonSharePreference

class SelectServiceDoctorActivity : BaseActivity(), ISelectDoctorView {
    lateinit var binding: ActivitySelectServiceDoctorBinding
    lateinit var mASelectDoctorPresenter: ASelectDoctorPresenter
    lateinit var mSelectServiceDoctorAdapter: SelectServiceDoctorAdapter
    /**
     * 0 means nothing is picked.
     */
    private var selectDoctorId = 0
    private var selectDoctorName = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySelectServiceDoctorBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initViews()
    }

    override fun initViews() {
        mASelectDoctorPresenter = SelectDoctorPresenterImpl()
        mASelectDoctorPresenter.attach(this)
        mASelectDoctorPresenter.onCreate(null)
        mASelectDoctorPresenter.getListDoctor()
        // Seeds the pick with the stored id before the list arrives. The confirm click sends
        // whatever selectDoctorId holds at click time.
        selectDoctorId = CommonSharePreference.getServiceDoctorId()
        binding.tvConfirmDoctor.setOnClickListener { mASelectDoctorPresenter.comfirmDoctor(selectDoctorId) }
    }

    override fun onStartLoading() {
        showBaseLoading()
    }

    override fun onStopLoading() {
        stopBaseLoading()
    }

    /**
     * Marks only the first row whose id equals the stored one. If none matches, the selection is
     * cleared and the name stays empty.
     */
    override fun setDoctorInfoBeanList(doctorInfoBeanList: List<DoctorInfoBean?>?) {
        // Reset first so that a stale id from initViews cannot stay picked when no row matches.
        selectDoctorId = 0
        if (doctorInfoBeanList != null) {
            for (bean in doctorInfoBeanList) {
                if (bean!!.doctorId == CommonSharePreference.getServiceDoctorId()) {
                    selectDoctorId = bean.doctorId
                    selectDoctorName = bean.doctorName
                    bean.isSelect = true
                    break
                }
            }
        }
        // The adapter gets a new list without null entries. The bean objects are shared, so the
        // isSelect flags set here and in the click handler show up in the rows.
        mSelectServiceDoctorAdapter = SelectServiceDoctorAdapter(doctorInfoBeanList?.filterNotNull()?.toMutableList())
        binding.doctorListRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.doctorListRecyclerView.adapter = mSelectServiceDoctorAdapter
        // For ids 5, 7, 9 with 7 stored, the middle row starts marked. Tapping position 2 clears
        // every flag, marks id 9, records its name, redraws all rows and keeps the button enabled.
        mSelectServiceDoctorAdapter.setOnItemClickListener { _, _, position ->
            if (doctorInfoBeanList != null) {
                for (bean in doctorInfoBeanList) {
                    bean!!.isSelect = false
                }
            }
            val bean = doctorInfoBeanList?.get(position)
            bean?.isSelect = true
            selectDoctorId = bean?.doctorId!!
            selectDoctorName = bean.doctorName
            mSelectServiceDoctorAdapter.notifyDataSetChanged()
            tvConfirmDoctorStatus()
        }
        // Enables confirm only if the stored id matched a row.
        tvConfirmDoctorStatus()
    }

    /**
     * 服务医生选择  0未选  >0 已选
     */
    private fun tvConfirmDoctorStatus() {
        if (selectDoctorId > 0) {
            binding.tvConfirmDoctor.isSelected = true
            binding.tvConfirmDoctor.isEnabled = true
        } else {
            binding.tvConfirmDoctor.isSelected = false
            binding.tvConfirmDoctor.isEnabled = false
        }
    }

    /**
     * Saves the pick and closes LoginActivity. It starts MainActivity only when equalsActivity
     * returns false for it, then always finishes this screen.
     */
    override fun serConfirmDoctorSuccess() {
        CommonSharePreference.setServiceDoctorId(selectDoctorId)
        CommonSharePreference.setServiceDoctorName(selectDoctorName)
        ActivityUtilsManager.getManager().finishActivity(LoginActivity::class.java)
        if (!ActivityUtilsManager.getManager().equalsActivity(MainActivity::class.java)) {
            val intent = Intent(this, MainActivity::class.java)
            startActivity(intent)
        }
        finish()
    }

    /**
     * Gives the presenter this screen as its Activity through the view interface.
     */
    override fun getActivity(): Activity {
        return this
    }
}

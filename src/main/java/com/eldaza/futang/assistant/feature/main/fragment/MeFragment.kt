/*
 * Builds the account screen: its rows open settings, QR-code or doctor-selection activities, or
 * load a platform-service or privacy article through ProtocolHelper and open it in a web activity.
 * onCreateView inflates the binding and wires the listeners once. onResume refreshes the
 * notification toggle and the phone-number and service-doctor texts from system state and
 * CommonSharePreference each time the screen comes back. A manual update check sets the
 * auto-update flag in CommonSharePreference to false, and onPause sets it back to true, so the
 * flag stays false between a tap and the next pause.
 */
package com.eldaza.futang.assistant.feature.main.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.NotificationUtils
import com.blankj.utilcode.util.ToastUtils
import com.eldaza.futang.assistant.R
import com.eldaza.futang.assistant.base.BaseActivity
import com.eldaza.futang.assistant.base.BaseFragment
import com.eldaza.futang.assistant.databinding.FragmentMeBinding
import com.eldaza.futang.assistant.feature.doctor.SelectServiceDoctorActivity
import com.eldaza.futang.assistant.feature.login.LoginActivity
import com.eldaza.futang.assistant.feature.setting.SetCallPhoneNoActivity
import com.eldaza.futang.assistant.feature.setting.UserInfoSettingActivity
import com.eldaza.futang.assistant.feature.setting.UserQRCodeActivity
import com.eldaza.futang.assistant.feature.stringutils.ProtocolHelper
import com.eldaza.futang.assistant.feature.stringutils.bean.Article
import com.eldaza.futang.assistant.utils.ActivityJumpUtils
import com.eldaza.futang.assistant.utils.ActivityUtilsManager
import com.eldaza.futang.common.storage.CommonSharePreference
import com.eldaza.futang.common.utils.NotificationsUtils
import com.xuexiang.xupdate.XUpdate

class MeFragment : BaseFragment() {
    /**
     * Assigned in onCreateView; initView, onResume and the click handlers read it, and reading it
     * before that assignment throws.
     */
    lateinit var binding: FragmentMeBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding must be set before initView runs, since initView reaches every row through
        // it.
        binding = FragmentMeBinding.bind(layoutInflater.inflate(R.layout.fragment_me, null, false))
        initView()
        return binding.root
    }

    private fun initView() {
        binding.userInfoSettingMineItemView.setOnClickListener { startActivity(Intent(activity, UserInfoSettingActivity::class.java)) }
        binding.versionNumTv.text = AppUtils.getAppVersionName()
        binding.updateMineItemView.setOnClickListener {
            // Cleared before the manual check starts and restored only by onPause, so after a tap
            // it stays false while this screen is showing.
            CommonSharePreference.setIsAutoUpdate(false)
            XUpdate.newBuild(requireContext(), "https://updates.example/ftapi/pub/q/common/checkAssistantUpdate")
                    .update()
        }
        binding.qcodeDoctorMineItemView.setOnClickListener { startActivity(Intent(activity, UserQRCodeActivity::class.java)) }
        // Only these rows show their extra controls; their values are filled in onResume rather
        // than here.
        binding.notiMineItemView.mineSwitchBtn.visibility = View.VISIBLE
        binding.notiMineItemView.mineSwitchBtn.setOnClickListener { NotificationsUtils.openPush(activity) }
        binding.loginOutBtn.setOnClickListener {
            // User data is cleared before the login screen starts, and the host activity is then
            // finished so this screen is not left behind it.
            ActivityUtilsManager.getManager().clearUserInfo()
            startActivity(Intent(activity, LoginActivity::class.java))
            activity?.finish()
        }
        binding.callPhoneNoMineItemView.mMineItemRightTv.visibility = View.VISIBLE
        binding.callPhoneNoMineItemView.setOnClickListener { startActivity(Intent(activity, SetCallPhoneNoActivity::class.java)) }
        binding.serviceDoctorMineItemView.mMineItemRightTv.visibility = View.VISIBLE
        binding.serviceDoctorMineItemView.setOnClickListener { startActivity(Intent(activity, SelectServiceDoctorActivity::class.java)) }
        binding.platformServiceMineItemView.setOnClickListener {
            // The cast throws if the host activity is not a BaseActivity. On success hasUrl is not
            // consulted, and the title and URL passed on are null when article is null.
            ProtocolHelper.getInstance().load(activity as BaseActivity, ProtocolHelper.ProtocoConstEnum.PLATFORM_SERVICE, object : ProtocolHelper.OnProtocolCallback {

                override fun onSuccess(hasUrl: Boolean, article: Article?) {
                    ActivityJumpUtils.openHomeWebActivity(activity,article?.title,article?.contentUrl);
                }

                override fun onError(message: String?) {
                    ToastUtils.showShort(message)
                }

            })
        }
        binding.privacyMineItemView.setOnClickListener {
            // Same flow as the platform-service row, using the PRIVACY constant instead.
            ProtocolHelper.getInstance().load(activity as BaseActivity, ProtocolHelper.ProtocoConstEnum.PRIVACY, object : ProtocolHelper.OnProtocolCallback {

                override fun onSuccess(hasUrl: Boolean, article: Article?) {
                    ActivityJumpUtils.openHomeWebActivity(activity,article?.title,article?.contentUrl);
                }

                override fun onError(message: String?) {
                    ToastUtils.showShort(message)
                }

            })
        }
    }

    override fun onResume() {
        super.onResume()
        // Read on every resume so the toggle follows the system setting, which can change while
        // the user is on another screen.
        if (NotificationUtils.areNotificationsEnabled()) {
            binding.notiMineItemView.mineSwitchBtn.setToggleOn()
        } else {
            binding.notiMineItemView.mineSwitchBtn.setToggleOff()
        }
        // HomePresenterImpl writes this value and the doctor name below when the assistant info
        // loads.
        binding.callPhoneNoMineItemView.mMineItemRightTv.text = CommonSharePreference.getCallPhoneNo()
        binding.serviceDoctorMineItemView.mMineItemRightTv.text = CommonSharePreference.getServiceDoctorName()
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
    }

    override fun onPause() {
        super.onPause()
        // Restores the flag that a manual update tap cleared; it is set true on every pause,
        // whether or not that tap happened.
        CommonSharePreference.setIsAutoUpdate(true)
    }

}

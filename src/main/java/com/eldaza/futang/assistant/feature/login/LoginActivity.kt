/*
 * Runs the SMS-code login screen: a phone field, a code field, an agreement toggle, a send-code
 * button and a login button, with the work done by an ALoginPresenter. Pressing send-code first
 * validates the phone, then passes it to ActivityJumpUtils.openBehaviorCodeShowDialogActivity. The
 * SMS request is only made once a SliderCertSuccessEvent arrives over EventBus with a non-empty
 * verifyId. The presenter reports back through the ILoginView callbacks: loading on and off,
 * countdown ticks, and login success or failure. The isAgreeAgreement flag and the current field
 * contents are read again on every edit to decide whether the login button is enabled.
 */
package com.eldaza.futang.assistant.feature.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.eldaza.futang.assistant.R
import com.eldaza.futang.assistant.base.BaseActivity
import com.eldaza.futang.assistant.databinding.ActivityLoginBinding
import com.eldaza.futang.assistant.feature.doctor.SelectServiceDoctorActivity
import com.eldaza.futang.assistant.feature.login.event.SliderCertSuccessEvent
import com.eldaza.futang.assistant.feature.login.presenter.ALoginPresenter
import com.eldaza.futang.assistant.feature.login.presenter.LoginPresenterImpl
import com.eldaza.futang.assistant.feature.login.view.ILoginView
import com.eldaza.futang.assistant.feature.main.MainActivity
import com.eldaza.futang.assistant.feature.stringutils.ProtocolHelper
import com.eldaza.futang.assistant.feature.stringutils.bean.Article
import com.eldaza.futang.assistant.utils.ActivityJumpUtils
import com.eldaza.futang.assistant.utils.StringUtil
import com.eldaza.futang.assistant.utils.dialog.AssistantDialogUtils
import com.eldaza.futang.common.base.IBaseView
import com.eldaza.futang.common.storage.CommonSharePreference
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LoginActivity : BaseActivity(), ILoginView {
    lateinit var binding: ActivityLoginBinding
    lateinit var mALoginPresenter: ALoginPresenter

    /**
     * Shared by both agreement listeners, loginBtnStyle and the login click. It starts false, so
     * the login button stays disabled until the user ticks the agreement.
     */
    var isAgreeAgreement = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Registering here is what lets onCommonWordsEvent receive events; the matching unregister
        // is in onDestroy.
        EventBus.getDefault().register(this)
        initViews()
        initOnClick()
        getIntentData()
    }

    /**
     * 初始化控件
     */
    override fun initViews() {
        // The presenter is created and attached before any listener can call smsTokenLogin or
        // getSmsCode on it.
        mALoginPresenter = LoginPresenterImpl()
        mALoginPresenter.attach(this)
        mALoginPresenter.onCreate(null)
        val appVersionName = AppUtils.getAppVersionName()
        // The leading space separates the version from the label text before it, giving for
        // example " v1.2.0".
        binding.versionNumTv.text = " v${appVersionName}"
    }

    private fun getIntentData() {
        val msg = intent.getStringExtra("un_login_msg")
        // Shows a dialog only when the launching intent carried a non-null, non-empty
        // "un_login_msg" extra.
        if (!TextUtils.isEmpty(msg)) {
            AssistantDialogUtils.showErrorDialog(this, msg)
        }
    }

    private fun getUserPhone(): String {
        // Trimmed, so surrounding spaces count neither toward the 11-character check in
        // loginBtnStyle nor in the validation.
        return binding.userPhoneEt.text.toString().trim()
    }

    private fun getUserSMSCode(): String {
        return binding.smsCodeEt.getText().toString().trim()
    }

    private fun initOnClick() {
        // The icon and its label (next listener) run the same toggle, so tapping either one flips
        // the flag and swaps the icon.
        binding.imvSmsVerCodeLoginAgreement.setOnClickListener {
            if (!isAgreeAgreement) {
                isAgreeAgreement = true
                binding.imvSmsVerCodeLoginAgreement.setBackgroundResource(R.mipmap.ic_dialog_selected)
            } else {
                isAgreeAgreement = false
                binding.imvSmsVerCodeLoginAgreement.setBackgroundResource(R.mipmap.ic_dialog_un_selected)
            }
            // The login button's state depends on the agreement as well as the fields, so it is
            // recomputed after each toggle.
            loginBtnStyle()
        }
        binding.tvSmsVerCodeLoginAgreement.setOnClickListener {
            if (!isAgreeAgreement) {
                isAgreeAgreement = true
                binding.imvSmsVerCodeLoginAgreement.setBackgroundResource(R.mipmap.ic_dialog_selected)
            } else {
                isAgreeAgreement = false
                binding.imvSmsVerCodeLoginAgreement.setBackgroundResource(R.mipmap.ic_dialog_un_selected)
            }
            loginBtnStyle()
        }
        binding.userPhoneEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                loginBtnStyle()
                // The clear icon is visible only while the phone field has text.
                if (p0?.toString()?.length!! > 0) {
                    binding.deleteIv.setVisibility(View.VISIBLE)
                } else {
                    binding.deleteIv.setVisibility(View.GONE)
                }
            }
        })
        binding.deleteIv.setOnClickListener {
            // Setting empty text also fires afterTextChanged above, which refreshes the login
            // button state.
            binding.userPhoneEt.setText("");
            binding.deleteIv.setVisibility(View.GONE)
        }
        binding.smsCodeEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                loginBtnStyle()
            }
        })
        binding.verSendCodeTv.setOnClickListener {
            if (TextUtils.isEmpty(getUserPhone())) {
                ToastUtils.showShort("请先输入手机号")
                return@setOnClickListener
            }
            if (!StringUtil.isMobilePhone(getUserPhone())) {
                ToastUtils.showShort("请输入正确手机号")
                return@setOnClickListener
            }
            // No SMS is requested here; the request happens later in onCommonWordsEvent, using the
            // phone number in the field at that moment.
            ActivityJumpUtils.openBehaviorCodeShowDialogActivity(this, getUserPhone())
        }
        binding.loginBtn.setOnClickListener {
            if (TextUtils.isEmpty(getUserPhone())) {
                ToastUtils.showShort("请先输入手机号")
                return@setOnClickListener
            }
            if (!StringUtil.isMobilePhone(getUserPhone())) {
                ToastUtils.showShort("请输入正确手机号")
                return@setOnClickListener
            }
            // Checks run in order (phone present, phone valid, code present, agreement) and only
            // the first failing one shows a toast.
            if (TextUtils.isEmpty(getUserSMSCode())) {
                ToastUtils.showShort("请先输入短信验证码")
                return@setOnClickListener
            }
            if (!isAgreeAgreement) {
                ToastUtils.showShort("请先阅读并同意《平台服务条款》和《隐私政策》")
                return@setOnClickListener
            }
            // The result comes back through smsLoginSuccess or smsLoginError.
            mALoginPresenter.smsTokenLogin(getUserPhone(), getUserSMSCode())
        }
        binding.tvPlatformServicePolicyLoginAgreement.setOnClickListener {
            ProtocolHelper.getInstance().load(this, ProtocolHelper.ProtocoConstEnum.PLATFORM_SERVICE, object : ProtocolHelper.OnProtocolCallback {
                override fun onSuccess(hasUrl: Boolean, article: Article?) {
                    // If article is null, both the title and the URL passed on are null.
                    ActivityJumpUtils.openHomeWebActivity(getActivity(), article?.title, article?.contentUrl)
                }

                override fun onError(message: String?) {
                    ToastUtils.showShort(message)
                }
            })
        }
        binding.tvPrivacyPolicyLoginAgreement.setOnClickListener {
            ProtocolHelper.getInstance().load(this, ProtocolHelper.ProtocoConstEnum.PRIVACY, object : ProtocolHelper.OnProtocolCallback {
                override fun onSuccess(hasUrl: Boolean, article: Article?) {
                    ActivityJumpUtils.openHomeWebActivity(getActivity(), article?.title, article?.contentUrl)
                }

                override fun onError(message: String?) {
                    ToastUtils.showShort(message)
                }
            })
        }
    }

    private fun loginBtnStyle() {
        // This checks lengths only. An 11-character phone, a 6-character code and agreement ticked
        // enable the button; a 10-digit phone or a 5-digit code disables it. Full phone-format
        // validation happens only on click.
        if (isAgreeAgreement && getUserPhone().length == 11 && getUserSMSCode().length == 6) {
            binding.loginBtn.isEnabled = true
            binding.loginBtn.isSelected = true
        } else {
            binding.loginBtn.isEnabled = false
            binding.loginBtn.isSelected = false
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCommonWordsEvent(response: SliderCertSuccessEvent) {
        // An event with an empty verifyId is ignored, so no SMS is requested.
        if (response.verifyId.length > 0) {
            mALoginPresenter.getSmsCode(getUserPhone(), response.verifyId)
        }
    }

    override fun onResume() {
        super.onResume()
        // Stored common preferences are cleared every time this screen resumes, including when the
        // user returns to it.
        CommonSharePreference.clear()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun getActivity(): Activity {
        return this
    }

    override fun onStartLoading() {
        showBaseLoading()
    }

    override fun onStopLoading() {
        stopBaseLoading()
    }

    override fun onTimeRunning(millisUntilFinished: Int) {
        // A positive count disables the button and shows it, for example 59 gives "已发送(59)". Zero
        // or below restores the enabled "发送验证码" state in the main color.
        if (millisUntilFinished > 0) {
            //重新设置倒计时
            binding.verSendCodeTv.setTextColor(resources.getColor(R.color.cA3A3A3))
            binding.verSendCodeTv.setEnabled(false)
            binding.verSendCodeTv.setText("已发送(" + millisUntilFinished + ")")
        } else {
            binding.verSendCodeTv.setTextColor(resources.getColor(R.color.color_main))
            binding.verSendCodeTv.setEnabled(true);
            binding.verSendCodeTv.setText("发送验证码")
        }
    }

    override fun smsLoginError(error: String) {
        AssistantDialogUtils.showErrorDialog(this, error);
        // Clearing the code drops its length below 6, which disables the login button through the
        // text watcher.
        binding.smsCodeEt.setText("")
    }

    override fun smsLoginSuccess() {
        binding.smsCodeEt.setText("")
        // A stored service doctor id above 0 goes to MainActivity and finishes this screen.
        // Otherwise SelectServiceDoctorActivity opens without finish, so this screen stays in the
        // back stack.
        if (CommonSharePreference.getServiceDoctorId() > 0) {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        } else {
            startActivity(Intent(this, SelectServiceDoctorActivity::class.java))
        }
    }
}

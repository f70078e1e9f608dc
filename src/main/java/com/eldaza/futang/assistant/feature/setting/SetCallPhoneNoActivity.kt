/*
 * Lets the user edit a stored call phone number. The field is prefilled from shared preferences,
 * and the confirm button is enabled only for an 11-character entry. Confirming posts the number to
 * the server. The number is written back to preferences and the screen closed only after the
 * server call succeeds; a server error shows its message and keeps the screen open.
 */
package com.eldaza.futang.assistant.feature.setting

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import com.blankj.utilcode.util.ToastUtils
import com.eldaza.futang.assistant.api.CommonApiService
import com.eldaza.futang.assistant.base.BaseActivity
import com.eldaza.futang.assistant.databinding.ActivitySetCallPhoneNoBinding
import com.eldaza.futang.common.base.BasicResponse
import com.eldaza.futang.common.retrofit.RetrofitHelper
import com.eldaza.futang.common.retrofit.obserable.DefaultRxObserver
import com.eldaza.futang.common.storage.CommonSharePreference
import io.reactivex.disposables.Disposable

class SetCallPhoneNoActivity : BaseActivity() {

    lateinit var binding: ActivitySetCallPhoneNoBinding
    lateinit var mCommonApiService: CommonApiService

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySetCallPhoneNoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initViews()
    }

    override fun initViews() {
        mCommonApiService = RetrofitHelper.getInstance().getService(CommonApiService::class.java)
        binding.tvConfirmCallPhone.setOnClickListener {
            setCallPhone()
        }
        // The field is prefilled before the watcher is attached, so this setText does not trigger
        // loginBtnStyle. The explicit call below sets the button state for the initial value.
        binding.etCallPhone.setText(CommonSharePreference.getCallPhoneNo())
        binding.etCallPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                loginBtnStyle()
            }
        })

        loginBtnStyle()
    }

    /**
     * The value is trimmed, so surrounding spaces neither count toward the 11-character check nor
     * get sent.
     */
    private val stringCallPhone: String
        get() = binding.etCallPhone.text.toString().trim()


    /**
     * 确认按钮的状态
     */
    private fun loginBtnStyle() {
        // Only the length is checked, not the characters: any 11 characters enable the button,
        // while 10 or 12 disable it.
        if (stringCallPhone.length == 11) {
            binding.tvConfirmCallPhone.isEnabled = true
            binding.tvConfirmCallPhone.isSelected = true
        } else {
            binding.tvConfirmCallPhone.isEnabled = false
            binding.tvConfirmCallPhone.isSelected = false
        }
    }

    private fun setCallPhone() {
        val map1 = mapOf<String, String>(
            "callPhoneNo" to stringCallPhone
        )
        mCommonApiService.updateCallPhoneNo(map1)
            .compose(setThread()).compose(bindToLifecycle())
            .subscribe(object : DefaultRxObserver<BasicResponse<String?>?>() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    showBaseLoading()
                }

                override fun onSuccess(response: BasicResponse<String?>?) {
                    // onComplete is invoked by hand to hide the loading indicator before the
                    // screen finishes.
                    onComplete()
                    // The number is stored locally only after the server accepts the update.
                    CommonSharePreference.setCallPhoneNo(stringCallPhone)
                    finish()
                }

                override fun onComplete() {
                    stopBaseLoading()
                }

                // A server rejection shows the returned msg and hides the loader. The number is
                // left unsaved, so the user can edit and confirm again.
                override fun onBadServer(response: BasicResponse<String?>?) {
                    super.onBadServer(response)
                    ToastUtils.showShort(response?.msg)
                    onComplete()
                }
            })
    }

}

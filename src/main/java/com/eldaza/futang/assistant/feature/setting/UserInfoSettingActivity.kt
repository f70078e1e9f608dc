/*
 * Shows the user's avatar, phone and name, read from shared preferences once when the screen is
 * created. The screen does not refresh if those stored values change while it is open.
 */
package com.eldaza.futang.assistant.feature.setting

import android.os.Bundle
import com.eldaza.futang.assistant.base.BaseActivity
import com.eldaza.futang.assistant.databinding.ActivityUserInfoSettingBinding
import com.eldaza.futang.assistant.utils.GlideUtils
import com.eldaza.futang.common.storage.CommonSharePreference

class UserInfoSettingActivity : BaseActivity() {

    lateinit var binding: ActivityUserInfoSettingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUserInfoSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initViews()
    }

    override fun initViews() {
        GlideUtils.loadUserImage(
            this,
            CommonSharePreference.getUserAvatar(), binding.userInfoCircleImageView
        )
        binding.userInfoPhone.text = CommonSharePreference.getUserPhone()
        binding.userInfoName.text = CommonSharePreference.getUserName()
    }

}

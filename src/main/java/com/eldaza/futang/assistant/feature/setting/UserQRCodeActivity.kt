/*
 * Shows the user's QR code card and lets the user save it as an image. A presenter fetches a
 * secret string and calls back into getQRCode, which renders it as a QR bitmap. Avatar, name and
 * phone come from shared preferences. Saving first asks for storage permissions, then snapshots
 * the whole scroll view content into a bitmap and hands it to DownloadSaveImg.
 */
package com.eldaza.futang.assistant.feature.setting

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.widget.ScrollView
import com.blankj.utilcode.util.ToastUtils
import com.eldaza.futang.assistant.base.BaseActivity
import com.eldaza.futang.assistant.databinding.ActivityQrcodeBinding
import com.eldaza.futang.assistant.feature.setting.bean.QrCodeSecretStrBean
import com.eldaza.futang.assistant.feature.setting.persenter.AQRCodePresenter
import com.eldaza.futang.assistant.feature.setting.persenter.QRCodePresenterImpl
import com.eldaza.futang.assistant.feature.setting.view.IQRCodeView
import com.eldaza.futang.assistant.utils.DownloadSaveImg
import com.eldaza.futang.assistant.utils.GlideUtils
import com.eldaza.futang.assistant.utils.ZXingUtils
import com.eldaza.futang.common.storage.CommonSharePreference
import com.yanzhenjie.permission.AndPermission

class UserQRCodeActivity : BaseActivity(), IQRCodeView {

    private lateinit var binding: ActivityQrcodeBinding
    private lateinit var mAQRCodePresenter: AQRCodePresenter
    private val mNeedPermission = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    )


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityQrcodeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initViews()
    }

    override fun initViews() {
        // The view is attached before getQRCode() is requested. The fetched value arrives later
        // through getQRCode(bean) below.
        mAQRCodePresenter = QRCodePresenterImpl().apply {
            attach(this@UserQRCodeActivity)
            onCreate(null)
            getQRCode()
        }

        GlideUtils.loadUserImage(
            getActivity(),
            CommonSharePreference.getUserAvatar(), binding.mineAvatarIv
        )
        binding.tvName.text = CommonSharePreference.getUserName()
        binding.tvPhone.text = CommonSharePreference.getUserPhone()
        binding.linDownloadImage.setOnClickListener {
            // The snapshot is taken only when both storage permissions are granted; a denial only
            // shows a toast.
            AndPermission.with(getActivity())
                .permission(mNeedPermission)
                .onGranted {
                    DownloadSaveImg.downloadImg(
                        getActivity(),
                        shotScrollView(binding.scrollView)
                    )
                }
                .onDenied {
                    /**
                     * 提示存储权限未开启
                     */
                    ToastUtils.showShort("存储权限未开启")
                }.start()
        }

    }

    /**
     * Renders the full scrollable content, not just the visible part, by sizing the bitmap to the
     * summed child heights. For example, children of 900 and 600 px give a bitmap of
     * scrollView.width by 1500 px.
     */
    fun shotScrollView(scrollView: ScrollView): Bitmap {
        var h = 0
        val chilidCount = scrollView.getChildCount()
        for (i in 0 until chilidCount) {
            h += scrollView.getChildAt(i).height
            // RGB_565 has no alpha channel, so transparent areas would come out black. Painting
            // each child white avoids that, and the white background stays after the capture.
            scrollView.getChildAt(i).setBackgroundColor(Color.parseColor("#ffffff"))
        }
        val bitmap = Bitmap.createBitmap(scrollView.width, h, Bitmap.Config.RGB_565)
        val canvas = Canvas(bitmap)
        scrollView.draw(canvas)
        return bitmap
    }


    override fun getActivity(): Activity = this
    override fun getQRCode(bean: QrCodeSecretStrBean?) {
        // A null bean leaves the QR image unset.
        if (bean == null) return
        // The QR bitmap is generated at 200 by 200 pixels from the bean's secret string.
        binding.ivQrCode.setImageBitmap(
            ZXingUtils.createQRImage(
                bean.QRSecretStr,
                200, 200, null
            )
        )
    }

}

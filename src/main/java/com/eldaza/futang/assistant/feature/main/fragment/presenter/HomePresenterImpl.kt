/*
 * Loads the assistant profile and the home page counts through CommonApiService and hands each
 * result to the IHomeView. onCreate must run first: it stores the view's activity, which supplies
 * the threading and lifecycle transformers, and it creates the service. Both loads dereference
 * these with !!. The profile load shows the view's loading indicator for the length of the
 * request. It also copies the name, avatar, phone, call number and service doctor into
 * CommonSharePreference, where MeFragment reads the call number and doctor name back on resume.
 * The home page load shows no indicator or error text and only passes the data on.
 */
package com.eldaza.futang.assistant.feature.main.fragment.presenter

import android.os.Bundle

import com.blankj.utilcode.util.ToastUtils
import com.eldaza.futang.assistant.api.CommonApiService
import com.eldaza.futang.assistant.base.BaseActivity
import com.eldaza.futang.assistant.feature.main.fragment.bean.HomeAssistantInfo
import com.eldaza.futang.assistant.feature.main.fragment.bean.HomePageInfoBean
import com.eldaza.futang.assistant.feature.main.fragment.view.IHomeView
import com.eldaza.futang.common.base.BasicResponse
import com.eldaza.futang.common.retrofit.RetrofitHelper
import com.eldaza.futang.common.retrofit.obserable.DefaultRxObserver
import com.eldaza.futang.common.storage.CommonSharePreference

import io.reactivex.disposables.Disposable

import java.util.Objects

class HomePresenterImpl : AHomePresenter() {
    private var mActivity: BaseActivity? = null
    private var mCommonApiService: CommonApiService? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Throws NullPointerException if the view or its activity is null, and the cast throws if
        // the activity is not a BaseActivity.
        mActivity = Objects.requireNonNull(mView?.activity) as BaseActivity
        mCommonApiService = RetrofitHelper.getInstance().getService(CommonApiService::class.java)
    }

    override fun getAssistantInfo() {
        mCommonApiService!!.assistantInfo
                .compose(mActivity!!.setThread())
                .compose(mActivity!!.bindToLifecycle())
                .subscribe(object : DefaultRxObserver<BasicResponse<HomeAssistantInfo>>() {
                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                        mView?.onStartLoading()
                    }

                    // On a failed server response the message is toasted and onComplete is called
                    // directly to hide the loading indicator started in onSubscribe.
                    override fun onBadServer(response: BasicResponse<HomeAssistantInfo>?) {
                        super.onBadServer(response)
                        ToastUtils.showShort(response?.msg)
                        onComplete()
                    }

                    override fun onComplete() {
                        mView?.onStopLoading()
                    }

                    override fun onSuccess(response: BasicResponse<HomeAssistantInfo>?) {
                        // onComplete is called here directly, so loading stops before the data
                        // reaches the view.
                        onComplete()
                        mView?.setHomeAssistantInfo(response?.data)

                        var homeAssistantInfo = response?.data
                        var doctorInfoBean = homeAssistantInfo?.doctor
                        // The doctor id is written only when the response carries a doctor with an
                        // id; the other writes below happen in either case.
                        doctorInfoBean?.doctorId?.let { CommonSharePreference.setServiceDoctorId(it) }
                        // Written even when no doctor is present, so a response without a doctor
                        // passes a null name while the stored doctor id stays unchanged.
                        CommonSharePreference.setServiceDoctorName(doctorInfoBean?.doctorName)
                        // MeFragment shows this number and the doctor name above on its next
                        // resume.
                        CommonSharePreference.setCallPhoneNo(homeAssistantInfo?.call_phone_no)

                        //本地缓存记录下来
                        CommonSharePreference.setUserName(homeAssistantInfo?.name)
                        CommonSharePreference.setUserAvatar(homeAssistantInfo?.avatar)
                        CommonSharePreference.setUserPhone(homeAssistantInfo?.phone)
                    }


                })
    }

    override fun getHomePageInfo() {
        mCommonApiService!!.homePageInfo()
                .compose(mActivity!!.setThread())
                .compose(mActivity!!.bindToLifecycle())
                .subscribe(object : DefaultRxObserver<BasicResponse<HomePageInfoBean>>() {
                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                    }

                    // Unlike the profile load, no message is shown; onComplete is empty, so
                    // calling it has no effect.
                    override fun onBadServer(response: BasicResponse<HomePageInfoBean>?) {
                        super.onBadServer(response)
                        onComplete()
                    }

                    override fun onComplete() {

                    }

                    override fun onSuccess(response: BasicResponse<HomePageInfoBean>?) {
                        onComplete()
                        // The data may be null and is passed to the view as it is.
                        mView?.setHomePageInfoBean(response?.data)

                    }


                })
    }
}

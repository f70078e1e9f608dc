/*
 * Runs a two-step flow for starting a server-brokered voice call between a doctor and a patient.
 * checkCallEnable asks the server whether a call is possible and keeps the returned bean in the
 * shared field mCheckCallPhoneNumberBean, which every later step reads. If that bean has no
 * assistantPhone, a dialog collects a number and sends it with updateCallPhoneNo before placing
 * the call. Otherwise a confirm dialog shows the number and can either place the call or switch to
 * the number-entry dialog. startMultiCall places the call from the stored bean, and server
 * failures reach the caller only through OnPhoneCallStringHelper.onCallbackError.
 */
package com.eldaza.futang.assistant.feature.stringutils;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.eldaza.futang.assistant.R;
import com.eldaza.futang.assistant.api.CommonApiService;
import com.eldaza.futang.assistant.base.BaseActivity;
import com.eldaza.futang.assistant.feature.stringutils.bean.CheckCallPhoneNumberBean;
import com.eldaza.futang.assistant.module.CustomDialog;
import com.eldaza.futang.common.base.BasicResponse;
import com.eldaza.futang.common.retrofit.RetrofitHelper;
import com.eldaza.futang.common.retrofit.obserable.DefaultRxObserver;
import com.eldaza.futang.common.storage.CommonSharePreference;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 厂商语音拨打字符助手
 */
public class PhoneCallStringHelper {

    /**
     * Lazily created shared instance, so the bean field on it is shared by every caller and a
     * second checkCallEnable replaces the data an open dialog will use.
     */
    private static PhoneCallStringHelper sInstance;
    /**
     * Static service reference assigned in getInstance; checkCallEnable does nothing while it is
     * null.
     */
    private static CommonApiService mCommonApiService;
    /**
     * Result of the last successful checkCallEnable that carried data; null until then, and the
     * dialogs and startMultiCall skip or abort while it is null.
     */
    private CheckCallPhoneNumberBean mCheckCallPhoneNumberBean = null;

    /**
     * Double-checked creation of the single instance; the Retrofit service is looked up again on
     * every call, not only on first creation.
     */
    public static PhoneCallStringHelper getInstance() {
        if (sInstance == null) {
            synchronized (PhoneCallStringHelper.class) {
                if (sInstance == null) {
                    sInstance = new PhoneCallStringHelper();
                }
            }
        }
        mCommonApiService = RetrofitHelper.getInstance().getService(CommonApiService.class);
        return sInstance;
    }

    /**
     * 检查是否可以发起语音
     *
     * @param context
     * @param phoneNo     患者电话
     * @param patName     患者姓名
     * @param listener
     */
    public void checkCallEnable(final BaseActivity context,
                                String phoneNo, String patName,
                                final OnPhoneCallStringHelper listener) {

        // Returns without calling the listener, so the caller gets no feedback in this case.
        if (mCommonApiService == null)
            return;

        Map<String, String> params = new HashMap<>();
        // The doctor id is read from stored preferences rather than passed in, so it reflects
        // whichever id is currently saved there.
        params.put("doctorid", String.valueOf(CommonSharePreference.getServiceDoctorId()));
        params.put("phone", phoneNo);//患者电话
        params.put("serviceId", "0");
        params.put("patName", patName);//患者姓名

        mCommonApiService.checkCallEnable(params)
                .compose(context.bindToLifecycle())
                .compose(context.setThread())
                .subscribe(new DefaultRxObserver<BasicResponse<CheckCallPhoneNumberBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);

                    }

                    // Left empty, so the explicit onComplete() calls in onSuccess and onBadServer
                    // have no effect in this observer.
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSuccess(BasicResponse<CheckCallPhoneNumberBean> checkCallPhoneNumberBeanBasicResponse) {
                        onComplete();
                        // A success whose data is null ends the flow with no dialog and no
                        // listener call.
                        if (checkCallPhoneNumberBeanBasicResponse.getData() != null) {
                            mCheckCallPhoneNumberBean = checkCallPhoneNumberBeanBasicResponse.getData();

                            // A null or empty assistantPhone means no number is on record yet, so
                            // the user is asked for one first; e.g. assistantPhone "" opens the
                            // setting dialog instead of the confirm dialog.
                            if (TextUtils.isEmpty(mCheckCallPhoneNumberBean.assistantPhone)) {
                                showSettingCallPhoneDialog(context, listener);
                            } else {
                                showCallPhoneDialog(context, listener);
                            }
                        }
                    }

                    @Override
                    public void onBadServer(BasicResponse<CheckCallPhoneNumberBean> basicResponse) {
                        super.onBadServer(basicResponse);
                        onComplete();
                        // Only server-reported failures reach the listener, carrying the message
                        // from the response.
                        if (listener != null) {
                            listener.onCallbackError(basicResponse.getMsg());
                        }
                    }

                });

    }

    /**
     * Public entry that shows the confirm dialog; it relies on checkCallEnable having stored the
     * bean, and without it the number text is left unset and both action buttons only close the
     * dialog.
     */
    public void showCallPhoneDialog(final BaseActivity context, final OnPhoneCallStringHelper listener) {

        final CustomDialog customDialog = new CustomDialog(context, R.layout.view_phone_inq_call_dialog
                , new int[]{R.id.tv_dialog_phone_number, R.id.tv_dialog_setting_phone, R.id.tv_cancel, R.id.tv_phone_call},
                0, false, false, false, Gravity.CENTER);
        customDialog.setOnDialogItemClickListener(new CustomDialog.OnCustomDialogItemClickListener() {
            @Override
            public void OnCustomDialogItemClick(CustomDialog dialog, View view) {

                switch (view.getId()) {

                    case R.id.tv_phone_call:
                        customDialog.dismiss();
                        // The null check means a dialog opened before any successful check closes
                        // without placing the call.
                        if (mCheckCallPhoneNumberBean != null) {
                            startMultiCall(context, listener);
                        }
                        break;
                    // Lets the user replace the shown number: this dialog closes and the
                    // number-entry dialog opens with the same listener.
                    case R.id.tv_dialog_setting_phone:
                        customDialog.dismiss();
                        if (mCheckCallPhoneNumberBean != null) {
                            showSettingCallPhoneDialog(context, listener);
                        }
                        break;
                    case R.id.tv_cancel:
                        customDialog.dismiss();
                        break;
                }

            }
        });
        if (!customDialog.isShowing())
            customDialog.show();

        List<View> mViews = customDialog.getViews();
        // The first view from getViews() is cast to TextView to hold the number, so the cast
        // depends on the order in which CustomDialog returns its views.
        TextView diaTitleView = (TextView) mViews.get(0);
        if (mCheckCallPhoneNumberBean != null) {
            diaTitleView.setText(mCheckCallPhoneNumberBean.assistantPhone);
        }
    }

    /**
     * Shows a number-entry dialog; a confirmed non-empty number is passed to
     * setSettingPhoneNumber, which places the call once the server accepts it.
     */
    private void showSettingCallPhoneDialog(final BaseActivity context, final OnPhoneCallStringHelper listener) {

        final CustomDialog customDialog = new CustomDialog(context, R.layout.view_phone_inq_setting_dialog
                , new int[]{R.id.edit_call_phone, R.id.tv_cancel, R.id.tv_phone_call},
                0, false, false, false, Gravity.CENTER);

        if (!customDialog.isShowing())
            customDialog.show();

        List<View> mViews = customDialog.getViews();
        final EditText edit_call_phone = (EditText) mViews.get(0);
        customDialog.setOnDialogItemClickListener(new CustomDialog.OnCustomDialogItemClickListener() {
            @Override
            public void OnCustomDialogItemClick(CustomDialog dialog, View view) {
                switch (view.getId()) {
                    case R.id.tv_phone_call:
                        // The input is trimmed, so a field holding only spaces counts as empty and
                        // shows the prompt toast while the dialog stays open.
                        String mCallPhoneStr = edit_call_phone.getText().toString().trim();
                        if (!TextUtils.isEmpty(mCallPhoneStr)) {
                            // The keyboard is hidden before dismissing, on both buttons, so it
                            // does not stay up over the activity.
                            KeyboardUtils.hideSoftInput(edit_call_phone);
                            customDialog.dismiss();
                            if (mCheckCallPhoneNumberBean != null) {
                                // The stored bean is left as it was, so startMultiCall afterwards
                                // still builds its request from the bean's own fields.
                                setSettingPhoneNumber(context, mCallPhoneStr, listener);
                            }
                        } else {
                            ToastUtils.showShort("请先输入手机号码");
                        }
                        break;
                    case R.id.tv_cancel:
                        KeyboardUtils.hideSoftInput(edit_call_phone);
                        customDialog.dismiss();
                        break;
                }

            }
        });
    }

    /**
     * Saves the entered number through updateCallPhoneNo and, when the server accepts it, goes
     * straight on to startMultiCall.
     */
    private void setSettingPhoneNumber(final BaseActivity context, String mCallPhoneStr, final OnPhoneCallStringHelper listener) {
        if (mCheckCallPhoneNumberBean == null) {
            ToastUtils.showLong("网络异常,请稍后再试");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("callPhoneNo", mCallPhoneStr);

        mCommonApiService.updateCallPhoneNo(params)
                .compose(context.setThread())
                .compose(context.bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    public void onComplete() {
                    }

                    // Success places the call only if the bean is still present; on a server
                    // failure the listener gets the message and no call is placed.
                    @Override
                    public void onSuccess(BasicResponse basicResponse) {
                        onComplete();
                        if (mCheckCallPhoneNumberBean != null)
                            startMultiCall(context, listener);
                    }

                    @Override
                    public void onBadServer(BasicResponse basicResponse) {
                        super.onBadServer(basicResponse);
                        if (listener != null) {
                            listener.onCallbackError(basicResponse.getMsg());
                        }
                        onComplete();
                    }

                });
    }

    /**
     * 拨打厂商电话  startMultiCall
     */
    private void startMultiCall(final BaseActivity mActivity, final OnPhoneCallStringHelper listener) {

        // Guards against being reached without a prior successful check; the user sees a toast and
        // no request is sent.
        if (mCheckCallPhoneNumberBean == null) {
            ToastUtils.showShort("网络异常,请稍后再试");
            return;
        }
        // Every call detail except the doctor id comes from the bean stored by checkCallEnable,
        // and serviceId is sent as "0" just as in the check request.
        Map<String, String> params = new HashMap<>();
        params.put("doctorid", String.valueOf(CommonSharePreference.getServiceDoctorId()));
        params.put("organizerRole", "4");//呼叫发起方角色
        params.put("serviceId", "0");
        params.put("assistantPhone", mCheckCallPhoneNumberBean.assistantPhone); //语音通道
        params.put("orderId", mCheckCallPhoneNumberBean.orderId); //订单号
        params.put("doctorPhone", mCheckCallPhoneNumberBean.doctorPhone);   //医生号码
        params.put("patPhone", mCheckCallPhoneNumberBean.patPhone);  //患者号码
        params.put("patName", mCheckCallPhoneNumberBean.patName);   //患者姓名

        mCommonApiService.startMultiCall(params)
                .compose(mActivity.bindToLifecycle())
                .compose(mActivity.setThread())
                .subscribe(new DefaultRxObserver<BasicResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    public void onComplete() {
                    }

                    // Success only shows a toast; the listener has no success method, so the
                    // caller is not told that the call started.
                    @Override
                    public void onSuccess(BasicResponse basicResponse) {
                        onComplete();
                        ToastUtils.showShort("正在拨打电话，请耐心等候。。。");
                    }

                    @Override
                    public void onBadServer(BasicResponse basicResponse) {
                        super.onBadServer(basicResponse);
                        onComplete();
                        if (listener != null) {
                            listener.onCallbackError(basicResponse.getMsg());
                        }
                    }

                });

    }

    /**
     * Single callback for server-side errors from any of the three requests; there is no success
     * callback.
     */
    public interface OnPhoneCallStringHelper {
        /**
         * 服务错误返回机制
         *
         * @param message 错误内容
         */
        void onCallbackError(String message);
    }
}

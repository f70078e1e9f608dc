/*
 * Shows one patient's record and lets the doctor edit the patient's labels, groups and remark,
 * accept or refuse a pending check-in, or invite the patient to check in. Each tap asks
 * mAMedicalRecordskPresenter for data. The reply comes back through an IMedicalRecordskView
 * callback that fills the page or opens a reusable CustomDialog. Saving a dialog sends the change
 * to the presenter, and its success callback reloads the page through loadData and setData.
 * Handlers share state across these steps: the last loaded PatientRecordDetailBean, the
 * bottom-layout code, the order id, the label and group selection lists, and the mCustomlebal and
 * mGrouping flags. Those flags decide whether a newly added label or group is also submitted once
 * the list reloads.
 */
package com.eldaza.futang.assistant.feature.patient;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.eldaza.futang.assistant.R;
import com.eldaza.futang.assistant.base.BaseActivity;
import com.eldaza.futang.assistant.databinding.ActivityPatientDetailBinding;
import com.eldaza.futang.assistant.feature.group.bean.GroupsBean;
import com.eldaza.futang.assistant.feature.group.bean.PatDoctorGroupBean;
import com.eldaza.futang.assistant.feature.patient.adapter.PatInfoPopAdapter;
import com.eldaza.futang.assistant.feature.patient.bean.CustomLabelBean;
import com.eldaza.futang.assistant.feature.patient.bean.PatDoctorLabelBean;
import com.eldaza.futang.assistant.feature.patient.bean.PatInfoBean;
import com.eldaza.futang.assistant.feature.patient.bean.PatientRecordDetailBean;
import com.eldaza.futang.assistant.feature.patient.presenter.AMedicalRecordskPresenter;
import com.eldaza.futang.assistant.feature.patient.presenter.MedicalRecordskPresenterImpl;
import com.eldaza.futang.assistant.feature.patient.view.IMedicalRecordskView;
import com.eldaza.futang.assistant.feature.stringutils.PhoneCallStringHelper;
import com.eldaza.futang.assistant.module.CustomDialog;
import com.eldaza.futang.assistant.utils.ActivityJumpUtils;
import com.eldaza.futang.assistant.utils.DbDataTransformer;
import com.eldaza.futang.assistant.utils.dialog.BchMaterialDialog;
import com.eldaza.futang.assistant.weight.CollectFlowLayout;
import com.eldaza.futang.assistant.weight.bean.CollectKeyValueBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view of the medical-record presenter. Every server request goes out through
 * mAMedicalRecordskPresenter and comes back through the callbacks below. Each callback either
 * fills the page, opens a dialog, or closes the screen.
 */
public class PatientDetailActivity extends BaseActivity implements IMedicalRecordskView {

    private ActivityPatientDetailBinding binding;
    /**
     * Created and attached in initViews. Click handlers check it for null before each call.
     */
    private AMedicalRecordskPresenter mAMedicalRecordskPresenter;
    //患者信息
    private CustomDialog mCustomInfoDialog;
    //标签
    private CustomDialog mCustomLabelDialog;
    /**
     * Scroll container of the label dialog. It is scrolled to the top when the dialog opens and to
     * the bottom after the custom-label list reloads.
     */
    private ScrollView mDialogScroll;
    private EditText mEditCustomText;
    private CollectFlowLayout mDiseaseFlowLayout;
    private CollectFlowLayout mCustomLabelFlowLayout;
    /**
     * Working list of the custom labels in the label dialog. It holds the same bean objects, in
     * the same order, as the list drawn by the flow layout, so a click at position p updates the
     * bean drawn at p. onSetCustomLabelSuccess reads its isSelected flags to keep selections when
     * the list is rebuilt.
     */
    private List<CollectKeyValueBean> mCollectKeyValueBeans = new ArrayList<>();
    /**
     * Cursor range and over-limit flag written by the label text watcher just before it trims
     * input past 20 characters. Only that watcher reads them.
     */
    int nSelStart = 0;
    int nSelEnd = 0;
    boolean nOverMaxLength = false;
    /**
     * Chooses what follows after a new custom label is added and the list reloads. A value of 1,
     * set by the keyboard Done action, only refreshes the list. A value of 2, set by Save in the
     * unsaved-label prompt, also submits the patient's tags and closes the dialog.
     */
    private int mCustomlebal = 1;
    /**
     * Name of the label most recently typed for adding. The reloaded label whose content equals it
     * is marked selected.
     */
    private String mCustomlebalStr = "";
    /**
     * Kept so the next showLabelDialog can detach it before adding a new one. The dialog and its
     * EditText are reused, so without removal each opening would stack another watcher on the same
     * field.
     */
    private TextWatcher mLabelTextWatcher;
    //分组
    private CustomDialog mCustomGroupingDialog;
    private ScrollView mDialogGroupingScroll;
    private EditText mEditGroupingText;
    private CollectFlowLayout mSelectGroupingFlowLayout;
    /**
     * Same role as mCustomlebal, for groups. 1 comes from the Done action and only refreshes the
     * list; 2 comes from Save in the unsaved-group prompt and also submits the patient's groups.
     */
    private int mGrouping = 1;
    /**
     * Main-looper handler for the deferred dialog scrolls and the 200 ms tag-line checks.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Groups shown in the grouping dialog, with their selection flags. showGroupingDialog rebuilds
     * it from the server list. onGetGroupListSuccess rebuilds it from the refreshed list and
     * carries earlier selections over by id.
     */
    private List<CollectKeyValueBean> mSelectGroupingNameList = new ArrayList<>();
    /**
     * Name of the group most recently typed for adding. The reloaded group whose content equals it
     * is marked selected.
     */
    private String mGroupingStr = "";
    /**
     * Cursor range and over-limit flag used only inside the grouping text watcher for its
     * 15-character trim.
     */
    int nGroupingSelStart = 0;
    int nGroupingSelEnd = 0;
    boolean nGroupingOverMaxLength = false;
    private TextWatcher mGroupingTextWatcher;
    /**
     * 1 when the patient is to be saved as a history patient, otherwise 0. It is sent with every
     * setPatGroup call. It is seeded from getPatType when the grouping dialog opens, changed by
     * the checkbox, and reset to 0 whenever a group is clicked, so a group choice and the history
     * flag exclude each other.
     */
    private int isHistoryPatient = 0;
    //备注
    private CustomDialog mCustomRemarksDialog;
    /**
     * Cursor range and over-limit flag used only inside the remark text watcher for its
     * 100-character trim.
     */
    int nRemarksSelStart = 0;
    int nRemarksSelEnd = 0;
    boolean nRemarksOverMaxLength = false;
    private TextWatcher mRemarksTextWatcher;
    /**
     * Last detail passed to setData. It stays null until the first load returns, and handlers that
     * need it do nothing until then.
     */
    private PatientRecordDetailBean mPatientRecordDetailBean;
    /**
     * Choice in the accept dialog's verification toggle, 0 or 1, passed to acceptReport. It is not
     * reset when the dialog closes. Because the dialog is reused, reopening it keeps the last
     * choice and the toggle image that matched it.
     */
    private int mVerified = 0;
    /**
     * Patient id from the launching intent, or 0 if the intent has none. Every load and save on
     * this page uses it.
     */
    private int patId = 0;
    /**
     * Set to true after tags or groups are saved successfully. SetVerificationDialog asks for
     * verification before leaving only when it is true.
     */
    private boolean mIsSettingPatInfo = false;

    /**
     * Copy of the detail's buttomLayout. It holds 1000 until the first setData. That value matches
     * neither 1 nor 2, so the grouping tap is not blocked before data arrives.
     */
    private int mButtomLayout = 1000;
    /**
     * Order id of the pending check-in, taken from the last setData. Accept and refuse send
     * nothing while it is empty.
     */
    private String mOrderId = "";
    /**
     * Accept dialog with the optional verification toggle. It is created on first use and reused
     * after that.
     */
    private CustomDialog mCustomVerificationDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view is set before initViews. initViews starts the first load, and its
        // setData callback writes into these binding views.
        binding = ActivityPatientDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();
        initOnClick();
    }


    @Override
    public void initViews() {
        // Defaults to 0 when the intent has no patId. The load below still runs with that value.
        patId = getIntent().getIntExtra("patId", 0);
        mAMedicalRecordskPresenter = new MedicalRecordskPresenterImpl();
        // attach gives the presenter this activity as its view. This is done before onCreate and
        // loadData so the presenter has somewhere to send results.
        mAMedicalRecordskPresenter.attach(this);
        mAMedicalRecordskPresenter.onCreate(null);
        if (mAMedicalRecordskPresenter != null) {
            // First load of the record. The reply arrives in setData.
            mAMedicalRecordskPresenter.loadData(patId);
        }
    }

    private void initOnClick() {
        // Basic info is fetched again on each tap. The reply opens the dialog through
        // setPatBaseInfoData.
        binding.linInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mAMedicalRecordskPresenter != null) {
                    mAMedicalRecordskPresenter.loadPatBaseInfoData(patId);
                }
            }
        });
        // Label choices are fetched on each tap. The reply opens the label dialog through
        // setPatDoctorLabelData.
        binding.imageLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mAMedicalRecordskPresenter != null) {
                    mAMedicalRecordskPresenter.loadPatLabelData(patId);
                }
            }
        });
        binding.linGrouping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // buttomLayout 2 is the invite-report layout. In that state grouping is refused
                // with a toast saying the patient has not checked in yet, and no request is made.
                if(mButtomLayout==2){
                    ToastUtils.showShort("该患者尚未报到");
                }else{
                    if (mAMedicalRecordskPresenter != null) {
                        mAMedicalRecordskPresenter.loadPatGroupingData(patId);
                    }
                }
            }
        });
        // The remark dialog needs no request. It is filled from the record already loaded by
        // setData.
        binding.imageRemarks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //备注信息
                showRemarksDialog();
            }
        });
        binding.tvRefuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Asks for confirmation before refusing the check-in. The dialog cannot be closed
                // by tapping outside it.
                BchMaterialDialog.getInstance().create(getActivity())
                        .content("确认拒绝该诊后报到？")
                        .positiveText("确定")
                        .negativeText("取消")
                        .setCanceledOnTouchOutside(false)
                        .setContentGravity(Gravity.CENTER)
                        .onPositive(new BchMaterialDialog.BchSingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog) {
                                // An empty order id means no pending check-in was loaded, so
                                // confirming sends nothing. On success refuseSuccess closes the
                                // page.
                                if (mAMedicalRecordskPresenter != null && !TextUtils.isEmpty(mOrderId)) {
                                    mAMedicalRecordskPresenter.refuseReport(mOrderId);
                                }
                            }
                        }).show();
            }
        });
        binding.tvAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Accepting goes through a custom dialog instead of a plain confirm, so the
                // verification choice can be sent with it.
                showVerificationDialog();
            }
        });
        binding.tvInviteReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mPatientRecordDetailBean != null) {
                    String content = "确认邀请该患者向您报到？";
                    // userPlatform 1 only changes the prompt, which says the invitation will be
                    // sent as a text message because the patient has not registered in the app.
                    // The request is the same acceptInvite call either way.
                    if (mPatientRecordDetailBean.getUserPlatform() == 1) {
                        content = "该患者尚未下载注册福棠儿医官方APP，该邀请将以短信形式发送";
                    }
                    BchMaterialDialog.getInstance().create(getActivity())
                            .title(content)
                            .negativeText("取消")
                            .positiveText("发送邀请")
                            .setCanceledOnTouchOutside(false)
                            .onPositive(new BchMaterialDialog.BchSingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog) {
                                    if (mAMedicalRecordskPresenter != null) {
                                        // On success inviteSuccess hides the invite bar.
                                        mAMedicalRecordskPresenter.acceptInvite(patId);
                                    }
                                }
                            }).show();
                }
            }
        });
        binding.tvParentPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mPatientRecordDetailBean != null) {
                    // Passes the parent's phone and the patient's name to the shared call helper,
                    // which decides whether a call can be placed.
                    PhoneCallStringHelper.getInstance().checkCallEnable(PatientDetailActivity.this, mPatientRecordDetailBean.getParentPhone(), mPatientRecordDetailBean.getPatName(), null);

                }

            }
        });
        binding.tvPatVerification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Manual verification prompt. Yes sends verifyStatus for the loaded patient; No
                // just closes the prompt.
                BchMaterialDialog.getInstance().create(getActivity())
                        .content("是否已核验该患者的疾病及分组信息？")
                        .positiveText("是")
                        .negativeText("否")
                        .setCanceledOnTouchOutside(false)
                        .setContentGravity(Gravity.CENTER)
                        .onPositive(new BchMaterialDialog.BchSingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog) {
                                if (mAMedicalRecordskPresenter != null && mPatientRecordDetailBean != null) {
                                    mAMedicalRecordskPresenter.verifyStatus(mPatientRecordDetailBean.getPatId());
                                }
                            }
                        }).show();
            }
        });
        binding.linPatFollowUpPlanHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mPatientRecordDetailBean != null) {
                    // checkinUser 1 marks the doctor's own checked-in patient. Only then does the
                    // follow-up plan history open; otherwise a toast names the patient and
                    // explains why it cannot.
                    if (mPatientRecordDetailBean.getCheckinUser() == 1) {
                        //是自己的报到患者
                        ActivityJumpUtils.openPatientFollowUpPlanHistoryActivity(getActivity(), mPatientRecordDetailBean.getPatId(), mPatientRecordDetailBean.getPatName());
                    } else {
                        ToastUtils.showShort(mPatientRecordDetailBean.getPatName() + "不是您的报到患者，无法对该患者进行随访管理");
                    }
                }
            }
        });
    }


    @Override
    public void onStartLoading() {
        showBaseLoading();
    }

    @Override
    public void onStopLoading() {
        stopBaseLoading();
    }

    @Override
    public void setData(PatientRecordDetailBean bean) {
        // A null bean leaves the page as it was, including the stored detail.
        if (bean != null) {
            mPatientRecordDetailBean = bean;
            binding.tvPatName.setText(bean.getPatName());
            // Subtitle is the age, two spaces, then the gender text returned by DbDataTransformer.
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append(bean.getAge())
                    .append("  ")
                    .append(DbDataTransformer.getGender(bean.getGender()));
            binding.tvPatContent.setText(stringBuffer.toString());
            binding.tvPatAdress.setText(bean.getArea());
            // Falls back to the default avatar drawable when the image fails to load.
            Glide.with(getActivity())
                    .load(bean.getAvatar())
                    .error(R.mipmap.ic_patient_default_avatar)
                    .into(binding.mineAvatarIv);
            // Disease tags and custom tags are merged into one row, disease tags first. They get 2
            // and 3 respectively as the first constructor argument. For example, two disease tags
            // and one custom tag give three items, so the empty-state text is hidden.
            List<CollectKeyValueBean> diseaseList = new ArrayList<>();
            if (bean.getDiseaseTags() != null) {
                for (int i = 0; i < bean.getDiseaseTags().size(); i++) {
                    diseaseList.add(new CollectKeyValueBean(2, bean.getDiseaseTags().get(i)));
                }
            }
            if (bean.getCustomTags() != null) {
                for (int i = 0; i < bean.getCustomTags().size(); i++) {
                    diseaseList.add(new CollectKeyValueBean(3, bean.getCustomTags().get(i)));
                }

            }
            if (diseaseList.size() > 0) {
                binding.tvNonePatLabel.setVisibility(View.GONE);
                binding.FlPatLabel.setVisibility(View.VISIBLE);
                setTagsData(diseaseList);
            } else {
                binding.tvNonePatLabel.setVisibility(View.VISIBLE);
                binding.FlPatLabel.setVisibility(View.GONE);
                // With no tags the ellipsis is GONE. setTagsData uses INVISIBLE instead when the
                // tags fit on one line.
                binding.tvTagsEllipsis.setVisibility(View.GONE);
            }
            //若未开通分组,则不显示分组界面
            if (bean.getGroupShowEnable() == 0) {
                binding.linGrouping.setVisibility(View.GONE);
            } else {
                binding.linGrouping.setVisibility(View.VISIBLE);
                // Groups are built the same way as tags, with 4 as the first constructor argument.
                // With none, the empty text shows and the ellipsis is GONE.
                List<CollectKeyValueBean> groupList = new ArrayList<>();
                if (bean.getGroups() != null) {
                    for (int i = 0; i < bean.getGroups().size(); i++) {
                        groupList.add(new CollectKeyValueBean(4, bean.getGroups().get(i)));
                    }
                }
                if (groupList.size() > 0) {
                    binding.tvNonePatGroup.setVisibility(View.GONE);
                    binding.FlPatGroup.setVisibility(View.VISIBLE);
                    setGroupData(groupList);
                } else {
                    binding.tvNonePatGroup.setVisibility(View.VISIBLE);
                    binding.FlPatGroup.setVisibility(View.GONE);
                    binding.tvGroupEllipsis.setVisibility(View.GONE);
                }
            }
            // The remark text is shown only when the remark is non-empty; otherwise the
            // empty-remark placeholder is shown.
            if (!TextUtils.isEmpty(bean.getRemark())) {
                binding.tvNonePatRemark.setVisibility(View.GONE);
                binding.tvPatRemark.setVisibility(View.VISIBLE);
                binding.tvPatRemark.setText(bean.getRemark());
            } else {
                binding.tvPatRemark.setVisibility(View.GONE);
                binding.tvNonePatRemark.setVisibility(View.VISIBLE);
            }

            // Stored for the grouping-tap check and for the accept and refuse requests.
            mButtomLayout = bean.getButtomLayout();
            mOrderId = bean.getOrderId();
            if (1 == bean.getButtomLayout()) {
                //buttomLayout = 1  待报到信息
                binding.linPatientOrderStatus.setVisibility(View.VISIBLE);
                binding.linPatientInvite.setVisibility(View.GONE);
            } else if (2 == bean.getButtomLayout()) {
                // buttomLayout = 2  邀请报到信息
                binding.linPatientOrderStatus.setVisibility(View.GONE);
                binding.linPatientInvite.setVisibility(View.VISIBLE);
            } else {
                // Any other value, including the 1000 default, hides both bottom bars.
                binding.linPatientOrderStatus.setVisibility(View.GONE);
                binding.linPatientInvite.setVisibility(View.GONE);
            }

            // The verify button shows only when tag verification is enabled and the patient is not
            // yet verified.
            if (1 == bean.getTagVerifyEnable()) {
                if (bean.getVerified() == 0) {
                    binding.tvPatVerification.setVisibility(View.VISIBLE);
                } else {
                    binding.tvPatVerification.setVisibility(View.GONE);
                }
            } else {
                binding.tvPatVerification.setVisibility(View.GONE);

            }
        }
    }

    /**
     * Draws the tags limited to one line. The ellipsis tells the user that more tags exist than
     * fit.
     */
    private void setTagsData(List<CollectKeyValueBean> list) {
        binding.FlPatLabel.setFlowLayout(R.layout.view_case_item_tv, list);
        binding.FlPatLabel.setMaxLine(1);
        // The line check runs 200 ms later on the main thread rather than right after
        // setFlowLayout. getLines above 1 means some tags did not fit, so the ellipsis is shown;
        // otherwise it stays INVISIBLE and keeps its space.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (binding.FlPatLabel.getLines() > 1) {
                    binding.tvTagsEllipsis.setVisibility(View.VISIBLE);
                } else {
                    binding.tvTagsEllipsis.setVisibility(View.INVISIBLE);
                }
            }
        }, 200);
    }

    /**
     * Same one-line layout and delayed ellipsis check as setTagsData, applied to the group row.
     */
    private void setGroupData(List<CollectKeyValueBean> list) {
        binding.FlPatGroup.setFlowLayout(R.layout.view_case_item_tv, list);
        binding.FlPatGroup.setMaxLine(1);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (binding.FlPatGroup.getLines() > 1) {
                    binding.tvGroupEllipsis.setVisibility(View.VISIBLE);
                } else {
                    binding.tvGroupEllipsis.setVisibility(View.INVISIBLE);
                }
            }
        }, 200);
    }

    @Override
    public void setPatBaseInfoData(PatInfoBean bean) {
        // A null reply is ignored and no dialog opens. The two setters below behave the same way.
        if (bean != null) {
            showInfoDialog(bean);
        }
    }

    @Override
    public void setPatDoctorLabelData(PatDoctorLabelBean bean) {
        if (bean != null) {
            showLabelDialog(bean);
        }
    }

    @Override
    public void setPatDoctorGroupData(List<PatDoctorGroupBean> list) {
        if (list != null) {
            showGroupingDialog(list);
        }
    }

    @Override
    public void setPatRemarkSuccess() {
        // Dismiss and reload only when the dialog exists. The reload refreshes the remark on the
        // page through setData.
        if (mCustomRemarksDialog != null) {
            mCustomRemarksDialog.dismiss();
            if (mAMedicalRecordskPresenter != null) {
                mAMedicalRecordskPresenter.loadData(patId);
            }
        }
    }

    @Override
    public void setPatTagsSuccess() {
        // Closes the label dialog and reloads the page when the dialog exists. The flag below is
        // set even when the dialog was never created.
        if (mCustomLabelDialog != null) {
            mCustomLabelDialog.dismiss();
            if (mAMedicalRecordskPresenter != null) {
                mAMedicalRecordskPresenter.loadData(patId);
            }
        }
        mIsSettingPatInfo = true;
    }

    @Override
    public void setPatGroupingSuccess() {
        if (mCustomGroupingDialog != null) {
            mCustomGroupingDialog.dismiss();
        }
        // Unlike the tag case, the reload here runs even when there is no dialog.
        if (mAMedicalRecordskPresenter != null) {
            mAMedicalRecordskPresenter.loadData(patId);
        }
        mIsSettingPatInfo = true;
    }

    @Override
    public void onAddCustomLabelSuccess() {
        // A label was created on the server. Reloading the label list sends the reply to
        // onSetCustomLabelSuccess.
        if (mAMedicalRecordskPresenter != null) {
            mAMedicalRecordskPresenter.loadCustomLabel();
        }
    }

    @Override
    public void onSetCustomLabelSuccess(List<CustomLabelBean> customLabelList) {
        List<CollectKeyValueBean> customLabelTvList = new ArrayList<>();
        if (customLabelList != null && customLabelList.size() > 0) {
            for (int i = 0; i < customLabelList.size(); i++) {
                CustomLabelBean customLabelBean = customLabelList.get(i);
                CollectKeyValueBean collectKeyValueBean = new CollectKeyValueBean(customLabelBean.getId(), customLabelBean.getName());
                // Marks the label just added, matched by name against mCustomlebalStr, as
                // selected.
                if (collectKeyValueBean.content.equals(mCustomlebalStr)) {
                    collectKeyValueBean.isSelected = true;
                }
                customLabelTvList.add(collectKeyValueBean);
            }
            // Ids already selected in the previous list carry over, so clicks made before the add
            // are kept. For example, with labels 5 and 8 selected and new label 12 added, the
            // rebuilt list has 5, 8 and 12 selected.
            List<Integer> selectedIds = new ArrayList<>();
            for (int i = 0; i < mCollectKeyValueBeans.size(); i++) {
                CollectKeyValueBean collectKeyValueBean = mCollectKeyValueBeans.get(i);
                if (collectKeyValueBean.isSelected) {
                    selectedIds.add(collectKeyValueBean.id);
                }
            }
            for (int i = 0; i < customLabelTvList.size(); i++) {
                CollectKeyValueBean collectKeyValueBean = customLabelTvList.get(i);
                if (selectedIds.contains(collectKeyValueBean.id)) {
                    collectKeyValueBean.isSelected = true;
                }
            }
            // clear and addAll keep the same list instance that the click listener indexes into.
            mCollectKeyValueBeans.clear();
            mCollectKeyValueBeans.addAll(customLabelTvList);
            if (mCustomLabelFlowLayout != null) {
                mCustomLabelFlowLayout.setFlowLayoutOnLabel(R.layout.view_case_item_tv, mCollectKeyValueBeans, new CollectFlowLayout.OnCustomItemClickListener() {
                    @Override
                    public void onItemClick(int position, int id, String content, boolean isSelected) {
                        mCollectKeyValueBeans.get(position).isSelected = isSelected;
                    }
                });
            }
            // Posted so the scroll runs after the rebind; the newly added labels appear at the end
            // of the list.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    mDialogScroll.fullScroll(ScrollView.FOCUS_DOWN);//滚动到底部
                }
            });

        }
        // Only the Save path of showEditLabelDialog sets 2. It submits the disease and custom
        // selections, now including the new label, and closes the dialog. setPatTagsSuccess then
        // reloads the page.
        if (mCustomlebal == 2) {
            //自定义标签
            if (mAMedicalRecordskPresenter != null) {
                if (mDiseaseFlowLayout != null && mCustomLabelFlowLayout != null) {
                    if (mCustomLabelDialog.isShowing()) {
                        mCustomLabelDialog.dismiss();
                    }
                    mAMedicalRecordskPresenter.setPatTags(patId, mDiseaseFlowLayout.getSelectedList(), mCustomLabelFlowLayout.getSelectedList());
                }
            }
        }
    }

    @Override
    public void onAddGroupSuccess() {
        // A group was created on the server. Reloading the group list sends the reply to
        // onGetGroupListSuccess.
        if (mAMedicalRecordskPresenter != null) {
            mAMedicalRecordskPresenter.loadGroupList();
        }
    }

    @Override
    public void onGetGroupListSuccess(List<GroupsBean> groups) {
        List<CollectKeyValueBean> customLabelTvList = new ArrayList<>();
        if (groups != null && groups.size() > 0) {
            for (int i = 0; i < groups.size(); i++) {
                GroupsBean customLabelBean = groups.get(i);
                CollectKeyValueBean collectKeyValueBean = new CollectKeyValueBean(customLabelBean.getId(), customLabelBean.getName());
                // Marks the group just added, matched by name, as selected.
                if (collectKeyValueBean.content.equals(mGroupingStr)) {
                    collectKeyValueBean.isSelected = true;
                }
                customLabelTvList.add(collectKeyValueBean);
            }
            // Carries earlier selections over by id, in the same way as for labels.
            List<Integer> selectedIds = new ArrayList<>();
            for (int i = 0; i < mSelectGroupingNameList.size(); i++) {
                CollectKeyValueBean collectKeyValueBean = mSelectGroupingNameList.get(i);
                if (collectKeyValueBean.isSelected) {
                    selectedIds.add(collectKeyValueBean.id);
                }
            }
            for (int i = 0; i < customLabelTvList.size(); i++) {
                CollectKeyValueBean collectKeyValueBean = customLabelTvList.get(i);
                if (selectedIds.contains(collectKeyValueBean.id)) {
                    collectKeyValueBean.isSelected = true;
                }
            }
            mSelectGroupingNameList.clear();
            mSelectGroupingNameList.addAll(customLabelTvList);
            if (mSelectGroupingFlowLayout != null) {
                mSelectGroupingFlowLayout.setFlowLayoutOnLabel(R.layout.view_grouping_item_tv, mSelectGroupingNameList, new CollectFlowLayout.OnCustomItemClickListener() {
                    @Override
                    public void onItemClick(int position, int id, String content, boolean isSelected) {
                        // Same exclusion as in showGroupingDialog: clicking a group clears the
                        // history flag and unchecks the box. The box is looked up at index 6, its
                        // place in the dialog's id array.
                        mSelectGroupingNameList.get(position).isSelected = isSelected;
                        isHistoryPatient = 0;
                        ((CheckBox) mCustomGroupingDialog.getViews().get(6).findViewById(R.id.checkBox_history_patient)).setChecked(false);
                    }
                });
            }

            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    mDialogGroupingScroll.fullScroll(ScrollView.FOCUS_DOWN);//滚动到底部
                }
            });

        }
        // Only Save in showEditGroupDialog sets 2. It submits the groups with the history flag and
        // closes the dialog, and setPatGroupingSuccess then reloads the page.
        if (mGrouping == 2) {
            if (mAMedicalRecordskPresenter != null) {
                if (mSelectGroupingFlowLayout != null && mCustomGroupingDialog != null) {
                    if (mCustomGroupingDialog.isShowing()) {
                        mCustomGroupingDialog.dismiss();
                    }
                    mAMedicalRecordskPresenter.setPatGroup(patId, mSelectGroupingFlowLayout.getSelectedList(), isHistoryPatient);
                }
            }
        }
    }

    //基本信息
    public void showInfoDialog(PatInfoBean bean) {
        // Created once and reused. The index passed to getViews matches the id's position in this
        // array, so changing the array means changing every get(i) below.
        if (mCustomInfoDialog == null) {
            mCustomInfoDialog = new CustomDialog(getActivity(), R.layout.layout_info_dialog_view,
                    new int[]{R.id.info_recyclerView, R.id.tv_mcid,R.id.tv_miid,R.id.tv_birthdate,R.id.tv_address,R.id.tv_name,
                            R.id.tv_phone, R.id.tv_cancel,R.id.tv_med_card_title1,R.id.tv_med_card_title2}
                    , 0, false, false, Gravity.CENTER);
        }
        // Shown only if not already on screen, so a second reply while it is open just refreshes
        // its contents.
        if (!mCustomInfoDialog.isShowing()) {
            mCustomInfoDialog.show();
        }
        RecyclerView recyclerView = (RecyclerView) mCustomInfoDialog.getViews().get(0).findViewById(R.id.info_recyclerView);
        TextView tv_mcid = (TextView) mCustomInfoDialog.getViews().get(1).findViewById(R.id.tv_mcid);
        TextView tv_miid = (TextView) mCustomInfoDialog.getViews().get(2).findViewById(R.id.tv_miid);
        TextView tv_birthdate = (TextView) mCustomInfoDialog.getViews().get(3).findViewById(R.id.tv_birthdate);
        TextView tv_address = (TextView) mCustomInfoDialog.getViews().get(4).findViewById(R.id.tv_address);
        TextView tv_name = (TextView) mCustomInfoDialog.getViews().get(5).findViewById(R.id.tv_name);
        TextView tv_phone = (TextView) mCustomInfoDialog.getViews().get(6).findViewById(R.id.tv_phone);

        tv_mcid.setText(bean.getMcid());
        tv_miid.setText(bean.getMiid());
        tv_birthdate.setText(bean.getBirthdate());
        tv_address.setText(bean.getAddress());
        tv_name.setText(bean.getParentName());
        tv_phone.setText(bean.getParentPhone());


        // A new adapter is built on each call, so the list shows this bean's health info and not
        // an earlier one.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        PatInfoPopAdapter patInfoPopAdapter = new PatInfoPopAdapter(getActivity(), bean.getHealthInfo());
        recyclerView.setAdapter(patInfoPopAdapter);
        // The listener is replaced on each call. Only tv_cancel is handled, and it dismisses the
        // dialog.
        mCustomInfoDialog.setOnDialogItemClickListener(new CustomDialog.OnCustomDialogItemClickListener() {
            @Override
            public void OnCustomDialogItemClick(CustomDialog dialog, View view) {
                if (view.getId() == R.id.tv_cancel) {
                    mCustomInfoDialog.dismiss();
                }
            }
        });
    }


    //标签信息
    public void showLabelDialog(PatDoctorLabelBean bean) {
        // Created once and reused. The views are read below by their position in this id array:
        // flow layouts at 0 and 1, input at 2, counter at 3, scroll at 6.
        if (mCustomLabelDialog == null) {
            mCustomLabelDialog = new CustomDialog(getActivity(), R.layout.layout_medical_label_dialog_view,
                    new int[]{R.id.dialog_select_disease_fl, R.id.dialog_custom_label_fl, R.id.custom_label_edit,
                            R.id.tv_edit_num, R.id.tv_cancel, R.id.tv_sure, R.id.dialog_scroll}
                    , 0, false, false, Gravity.CENTER);
        }
        if (!mCustomLabelDialog.isShowing()) {
            mCustomLabelDialog.show();
        }
        mDiseaseFlowLayout = (CollectFlowLayout) mCustomLabelDialog.getViews().get(0).findViewById(R.id.dialog_select_disease_fl);
        mCustomLabelFlowLayout = (CollectFlowLayout) mCustomLabelDialog.getViews().get(1).findViewById(R.id.dialog_custom_label_fl);
        mEditCustomText = (EditText) mCustomLabelDialog.getViews().get(2).findViewById(R.id.custom_label_edit);
        // Clearing happens before the watcher is swapped. On a reopened dialog, the watcher from
        // the previous opening still runs on this change and sets the counter back to 20.
        mEditCustomText.setText("");
        TextView mTextView = (TextView) mCustomLabelDialog.getViews().get(3).findViewById(R.id.tv_edit_num);
        mDialogScroll = (ScrollView) mCustomLabelDialog.getViews().get(6).findViewById(R.id.dialog_scroll);
        // Posted so the scroll to the top runs after the current message, once the dialog is on
        // screen.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mDialogScroll.fullScroll(ScrollView.FOCUS_UP);//滚动到顶部
            }
        });
        mCustomLabelDialog.setOnDialogItemClickListener(new CustomDialog.OnCustomDialogItemClickListener() {
            @Override
            public void OnCustomDialogItemClick(CustomDialog dialog, View view) {
                switch (view.getId()) {
                    case R.id.tv_cancel:
                        hideSoftKeyboard(getActivity(), mEditCustomText);
                        mCustomLabelDialog.dismiss();
                        break;
                    case R.id.tv_sure:
                        // Text left in the input means a label was typed but not added. Instead of
                        // saving, showEditLabelDialog asks whether to add it first.
                        String editText = mEditCustomText.getText().toString().trim();
                        if (TextUtils.isEmpty(editText)) {
                            if (mAMedicalRecordskPresenter != null) {
                                if (mDiseaseFlowLayout != null && mCustomLabelFlowLayout != null) {
                                    if (mCustomLabelDialog.isShowing()) {
                                        mCustomLabelDialog.dismiss();
                                    }
                                    // Sends the selected ids of both flow layouts.
                                    // hideSoftKeyboard also clears the input, which is already
                                    // blank here.
                                    mAMedicalRecordskPresenter.setPatTags(patId, mDiseaseFlowLayout.getSelectedList(), mCustomLabelFlowLayout.getSelectedList());
                                    hideSoftKeyboard(getActivity(), mEditCustomText);
                                }
                            }
                        } else {
                            showEditLabelDialog();
                        }
                        break;
                }
            }
        });


        List<CollectKeyValueBean> customLabelTvList = new ArrayList<>();
        List<CollectKeyValueBean> diseaseNameList = new ArrayList<>();
        // A server flag of 1 pre-selects the tag; any other value leaves it unselected. The same
        // rule applies to custom tags below.
        if (bean.getDiseaseTags() != null) { //疾病名称
            for (int i = 0; i < bean.getDiseaseTags().size(); i++) {
                PatDoctorLabelBean.DiseaseTagsBean diseaseTagsBean = bean.getDiseaseTags().get(i);
                if (diseaseTagsBean.getSelected() == 1) {
                    diseaseNameList.add(new CollectKeyValueBean(diseaseTagsBean.getId(), diseaseTagsBean.getName(), true));
                } else {
                    diseaseNameList.add(new CollectKeyValueBean(diseaseTagsBean.getId(), diseaseTagsBean.getName(), false));
                }
            }
        }
        //自定义标签
        if (bean.getCustomTags() != null) {
            for (int i = 0; i < bean.getCustomTags().size(); i++) {
                PatDoctorLabelBean.CustomTagsBean customTagsBean = bean.getCustomTags().get(i);
                if (customTagsBean.getSelected() == 1) {
                    customLabelTvList.add(new CollectKeyValueBean(customTagsBean.getId(), customTagsBean.getName(), true));
                } else {
                    customLabelTvList.add(new CollectKeyValueBean(customTagsBean.getId(), customTagsBean.getName(), false));
                }
            }
        }

        // Disease clicks update diseaseNameList directly. The getSelectedList calls used on save
        // read from the flow layout.
        mDiseaseFlowLayout.setFlowLayoutOnLabel(R.layout.view_disease_label_item_tv, diseaseNameList,
                new CollectFlowLayout.OnCustomItemClickListener() {
                    @Override
                    public void onItemClick(int position, int id, String content, boolean isSelected) {
                        diseaseNameList.get(position).isSelected = isSelected;
                    }
                });
        // The custom list is copied into mCollectKeyValueBeans. Both lists share the same bean
        // objects, so the listener's position index lines up with what is drawn.
        mCollectKeyValueBeans.clear();
        mCollectKeyValueBeans.addAll(customLabelTvList);
        mCustomLabelFlowLayout.setFlowLayoutOnLabel(R.layout.view_custom_label_item_tv, customLabelTvList, new CollectFlowLayout.OnCustomItemClickListener() {
            @Override
            public void onItemClick(int position, int id, String content, boolean isSelected) {
                mCollectKeyValueBeans.get(position).isSelected = isSelected;
            }
        });

        // Removes the watcher from the last opening so only one counter and trim run on the reused
        // field.
        if (mLabelTextWatcher != null) {
            mEditCustomText.removeTextChangedListener(mLabelTextWatcher);
        }
        mLabelTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the remaining characters. For a moment it reads -1 at 21 characters; the
                // trim below then fires this watcher again at 20, which rewrites it as 0.
                mTextView.setText("" + (20 - editable.length()));
                nSelStart = mEditCustomText.getSelectionStart();
                nSelEnd = mEditCustomText.getSelectionEnd();
                nOverMaxLength = editable.length() > 20;
                if (nOverMaxLength) {
                    Toast.makeText(getActivity(), "最多输入20字", Toast.LENGTH_SHORT).show();
                    // Removes the whole overflow just before the cursor in one delete. For
                    // example, 21 characters with the cursor at 21 gives delete(20, 21), leaving
                    // 20. The deletion calls this watcher again, but the length is then back at
                    // 20, so nothing more is removed. setTextKeepState keeps the cursor where it
                    // was.
                    editable.delete(nSelStart - (editable.length() - 20), nSelEnd);
                    mEditCustomText.setTextKeepState(editable);
                }
            }
        };
        mEditCustomText.addTextChangedListener(mLabelTextWatcher);
        // Done on the keyboard adds the typed text as a new label right away. mCustomlebal is set
        // to 1 so the reload only refreshes the list and submits no tags.
        mEditCustomText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_DONE) {
                    String content = mEditCustomText.getText().toString().trim();
                    // Stored before the empty check. The reloaded list marks the label with this
                    // name as selected.
                    mCustomlebalStr = content;
                    if (TextUtils.isEmpty(content)) {
                        ToastUtils.showShort("请输入想要添加的内容");
                        return true;
                    } else {
                        if (mAMedicalRecordskPresenter != null) {
                            // The input is cleared before the request, so a Sure tap afterwards
                            // takes the plain save path instead of the unsaved-label prompt.
                            mEditCustomText.setText("");
                            mCustomlebal = 1;
                            hideSoftKeyboard(getActivity(), mEditCustomText);
                            // Success comes back through onAddCustomLabelSuccess and then
                            // onSetCustomLabelSuccess.
                            mAMedicalRecordskPresenter.addCustomLabel(1, content);
                        }
                    }
                    return true;
                }
                // Other editor actions are not consumed, so they get their default handling.
                return false;
            }
        });
    }

    //分组
    public void showGroupingDialog(List<PatDoctorGroupBean> groups) {
        // Created once and reused. Index 6 of this array is the history checkbox, which
        // onGetGroupListSuccess also reads.
        if (mCustomGroupingDialog == null) {
            mCustomGroupingDialog = new CustomDialog(getActivity(), R.layout.layout_medical_grouping_dialog_view,
                    new int[]{R.id.dialog_select_group_fl, R.id.custom_label_edit,
                            R.id.tv_edit_num, R.id.tv_cancel, R.id.tv_sure, R.id.dialog_scroll, R.id.checkBox_history_patient, R.id.lin_history}
                    , 0, false, false, Gravity.CENTER);
        }
        if (!mCustomGroupingDialog.isShowing()) {
            mCustomGroupingDialog.show();
        }
        mSelectGroupingFlowLayout = mCustomGroupingDialog.getViews().get(0).findViewById(R.id.dialog_select_group_fl);
        mEditGroupingText = (EditText) mCustomGroupingDialog.getViews().get(1).findViewById(R.id.custom_label_edit);
        // As in the label dialog, the watcher left from the previous opening still runs here and
        // resets the counter, to 15.
        mEditGroupingText.setText("");
        TextView mTextView = (TextView) mCustomGroupingDialog.getViews().get(2).findViewById(R.id.tv_edit_num);
        mDialogGroupingScroll = (ScrollView) mCustomGroupingDialog.getViews().get(5).findViewById(R.id.dialog_scroll);
        CheckBox checkbox = (CheckBox) mCustomGroupingDialog.getViews().get(6).findViewById(R.id.checkBox_history_patient);
        LinearLayout linHistory = (LinearLayout) mCustomGroupingDialog.getViews().get(7).findViewById(R.id.lin_history);
        // checkinApply 1 hides the history-patient row. With no loaded detail the row is shown.
        if (mPatientRecordDetailBean != null && mPatientRecordDetailBean.getCheckinApply() == 1) {
            linHistory.setVisibility(View.GONE);
        } else {
            linHistory.setVisibility(View.VISIBLE);
        }
        // Posted so the scroll to the top runs after the current message.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mDialogGroupingScroll.fullScroll(ScrollView.FOCUS_UP);//滚动到顶部
            }
        });
        mCustomGroupingDialog.setOnDialogItemClickListener(new CustomDialog.OnCustomDialogItemClickListener() {
            @Override
            public void OnCustomDialogItemClick(CustomDialog dialog, View view) {
                switch (view.getId()) {
                    case R.id.tv_cancel:
                        hideSoftKeyboard(getActivity(), mEditGroupingText);
                        mCustomGroupingDialog.dismiss();
                        break;
                    case R.id.tv_sure:
                        // Text left in the input means a group was typed but not added, so
                        // showEditGroupDialog asks whether to add it before saving.
                        String editText = mEditGroupingText.getText().toString().trim();
                        if (TextUtils.isEmpty(editText)) {
                            if (mSelectGroupingFlowLayout != null) {
                                // Sends the selected groups with the history flag.
                                // setPatGroupingSuccess then reloads the page.
                                mAMedicalRecordskPresenter.setPatGroup(patId, mSelectGroupingFlowLayout.getSelectedList(), isHistoryPatient);
                                mCustomGroupingDialog.dismiss();
                            }
                            // hideSoftKeyboard also clears the input, which is already blank on
                            // this path.
                            hideSoftKeyboard(getActivity(), mEditGroupingText);
                        } else {
                            showEditGroupDialog();
                        }
                        break;
                }
            }
        });


        // Rebuilt from the server list on every opening, with flag 1 meaning selected.
        mSelectGroupingNameList.clear();
        if (groups != null) {
            for (int i = 0; i < groups.size(); i++) {
                PatDoctorGroupBean groupsBean = groups.get(i);
                if (groupsBean.getSelected() == 1) {
                    mSelectGroupingNameList.add(new CollectKeyValueBean(groupsBean.getId(), groupsBean.getName(), true));
                } else {
                    mSelectGroupingNameList.add(new CollectKeyValueBean(groupsBean.getId(), groupsBean.getName(), false));
                }
            }
        }
        mSelectGroupingFlowLayout.setFlowLayoutOnLabel(R.layout.view_grouping_item_tv, mSelectGroupingNameList,
                new CollectFlowLayout.OnCustomItemClickListener() {
                    @Override
                    public void onItemClick(int position, int id, String content, boolean isSelected) {
                        // Clicking a group always clears the history flag and unchecks the box, so
                        // the else branch below is never reached from here.
                        mSelectGroupingNameList.get(position).isSelected = isSelected;
                        isHistoryPatient = 0;
                        if (isHistoryPatient == 0) {
                            checkbox.setChecked(false);
                        } else {
                            checkbox.setChecked(true);
                        }
                    }
                });

        //设置选中状态
        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean check) {
                if (check) {
                    //选择历史患者
                    isHistoryPatient = 1;
                    if (mSelectGroupingFlowLayout != null) {
                        mSelectGroupingFlowLayout.selectNone();
                    }
                } else {
                    isHistoryPatient = 0;
                }
            }
        });

        // CompoundButton calls the listener only when the state actually changes. For example, if
        // the box is unchecked and patType is 1, setChecked(true) fires the listener and
        // selectNone drops any groups the server had marked selected. If patType is 0 and the box
        // is already unchecked, no callback runs and the server's group selection stays.
        if (mPatientRecordDetailBean != null) {
            isHistoryPatient = mPatientRecordDetailBean.getPatType();
        }
        if (isHistoryPatient == 0) {
            checkbox.setChecked(false);
        } else {
            checkbox.setChecked(true);
        }
        if (mGroupingTextWatcher != null) {
            mEditGroupingText.removeTextChangedListener(mGroupingTextWatcher);
        }
        mGroupingTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Remaining-character counter for the 15-character group limit. It reads 0 again
                // after the trim below fires this watcher a second time.
                mTextView.setText("" + (15 - editable.length()));
                nGroupingSelStart = mEditGroupingText.getSelectionStart();
                nGroupingSelEnd = mEditGroupingText.getSelectionEnd();
                nGroupingOverMaxLength = editable.length() > 15;
                if (nGroupingOverMaxLength) {
                    Toast.makeText(getActivity(), "最多输入15字", Toast.LENGTH_SHORT).show();
                    // Removes only the overflow just before the cursor. For example, with 13
                    // characters and the cursor at 4, pasting 5 characters gives length 18 with
                    // the cursor at 9. That becomes delete(6, 9), which drops the last 3 pasted
                    // characters.
                    editable.delete(nGroupingSelStart - (editable.length() - 15), nGroupingSelEnd);
                    mEditGroupingText.setTextKeepState(editable);
                }
            }
        };
        mEditGroupingText.addTextChangedListener(mGroupingTextWatcher);
        // Done adds the typed text as a new group with mGrouping 1, so the reload only refreshes
        // the group list.
        mEditGroupingText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_DONE) {
                    String content = mEditGroupingText.getText().toString().trim();
                    // Stored before the empty check. The reloaded list marks the group with this
                    // name as selected.
                    mGroupingStr = content;
                    if (TextUtils.isEmpty(content)) {
                        ToastUtils.showShort("请输入想要添加的内容");
                        return true;
                    } else {
                        if (mAMedicalRecordskPresenter != null) {
                            mEditGroupingText.setText("");
                            mGrouping = 1;
                            hideSoftKeyboard(getActivity(), mEditGroupingText);
                            // Success comes back through onAddGroupSuccess and then
                            // onGetGroupListSuccess.
                            mAMedicalRecordskPresenter.addGroupData(content, 1);

                        }
                    }
                    return true;
                }
                return false;
            }
        });
    }

    //显示备注信息
    public void showRemarksDialog() {
        // Created once and reused. Index 0 of its id array is the remark input.
        if (mCustomRemarksDialog == null) {
            mCustomRemarksDialog = new CustomDialog(getActivity(), R.layout.layout_remark_dialog_view,
                    new int[]{R.id.remark_et, R.id.tv_cancel, R.id.tv_sure}
                    , 0, false, false, Gravity.CENTER);
        }
        if (!mCustomRemarksDialog.isShowing()) {
            mCustomRemarksDialog.show();
        }
        EditText mEditRemarksText = mCustomRemarksDialog.getViews().get(0).findViewById(R.id.remark_et);
        if (mPatientRecordDetailBean != null) {
            // Prefilled with the remark from the last setData.
            mEditRemarksText.setText(mPatientRecordDetailBean.getRemark());
        }

        mCustomRemarksDialog.setOnDialogItemClickListener(new CustomDialog.OnCustomDialogItemClickListener() {
            @Override
            public void OnCustomDialogItemClick(CustomDialog dialog, View view) {
                switch (view.getId()) {
                    case R.id.tv_cancel:
                        hideSoftKeyboard(getActivity(), mEditRemarksText);
                        mCustomRemarksDialog.dismiss();
                        break;
                    case R.id.tv_sure:
                        // The text is read before hideSoftKeyboard runs, because that helper
                        // empties the field.
                        String editText = mEditRemarksText.getText().toString().trim();
                        // A trimmed remark over 100 characters is refused with a toast and nothing
                        // is sent. A blank remark is still sent.
                        if (!TextUtils.isEmpty(editText) && editText.length() > 100) {
                            ToastUtils.showShort("最多输入100字");
                        } else {
                            if (mAMedicalRecordskPresenter != null) {
                                hideSoftKeyboard(getActivity(), mEditRemarksText);
                                // Success reaches setPatRemarkSuccess, which closes the dialog and
                                // reloads the page.
                                mAMedicalRecordskPresenter.setPatRemark(patId, editText);
                            }
                        }
                        break;
                }
            }
        });
        // Swaps the watcher so the reused remark field keeps exactly one trim watcher.
        if (mRemarksTextWatcher != null) {
            mEditRemarksText.removeTextChangedListener(mRemarksTextWatcher);
        }
        mRemarksTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                nRemarksSelStart = mEditRemarksText.getSelectionStart();
                nRemarksSelEnd = mEditRemarksText.getSelectionEnd();
                nRemarksOverMaxLength = editable.length() > 100;
                if (nRemarksOverMaxLength) {
                    Toast.makeText(getActivity(), "最多输入100字", Toast.LENGTH_SHORT).show();
                    // Same trim with a limit of 100. The remark field has no counter, so the toast
                    // is the only feedback before the extra characters are removed.
                    editable.delete(nRemarksSelStart - (editable.length() - 100), nRemarksSelEnd);
                    mEditRemarksText.setTextKeepState(editable);
                }
            }
        };
        mEditRemarksText.addTextChangedListener(mRemarksTextWatcher);
    }

    /**
     * Shown when Sure is tapped with text still in the label input. Save adds that label with
     * mCustomlebal 2, so onSetCustomLabelSuccess submits the tags after the list reloads. Don't
     * save submits the current selection without the typed text.
     */
    private void showEditLabelDialog() {
        BchMaterialDialog.getInstance().create(getActivity())
                .content("您有输入的自定义标签尚未保存")
                .positiveText("保存")
                .negativeText("不保存")
                .onPositive(new BchMaterialDialog.BchSingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog) {
                        if (mAMedicalRecordskPresenter != null) {
                            // The text is captured before the field is cleared, since both the add
                            // request and the later name match need it.
                            String content = mEditCustomText.getText().toString().trim();
                            mCustomlebalStr = content;
                            mEditCustomText.setText("");
                            mCustomlebal = 2;
                            mAMedicalRecordskPresenter.addCustomLabel(1, content);
                            hideSoftKeyboard(getActivity(), mEditCustomText);
                        }
                    }
                })
                .onNegative(new BchMaterialDialog.BchSingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog) {
                        // Closes the prompt, then the label dialog, and submits the current
                        // selection.
                        dialog.dismiss();
                        if (mAMedicalRecordskPresenter != null) {
                            if (mDiseaseFlowLayout != null && mCustomLabelFlowLayout != null) {
                                if (mCustomLabelDialog.isShowing()) {
                                    mCustomLabelDialog.dismiss();
                                }
                                mAMedicalRecordskPresenter.setPatTags(patId, mDiseaseFlowLayout.getSelectedList(), mCustomLabelFlowLayout.getSelectedList());
                            }
                        }
                    }
                }).show();
    }

    /**
     * Group counterpart of showEditLabelDialog. Save adds the group with mGrouping 2 so it is
     * submitted after the reload; Don't save submits the current groups with the history flag.
     */
    private void showEditGroupDialog() {
        BchMaterialDialog.getInstance().create(getActivity())
                .content("您有输入的分组尚未保存")
                .positiveText("保存")
                .negativeText("不保存")
                .onPositive(new BchMaterialDialog.BchSingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog) {
                        if (mAMedicalRecordskPresenter != null) {
                            // The text is captured before clearing and stored in mGroupingStr so
                            // the reloaded list selects the new group.
                            String content = mEditGroupingText.getText().toString().trim();
                            mGroupingStr = content;
                            mEditGroupingText.setText("");
                            mGrouping = 2;
                            mAMedicalRecordskPresenter.addGroupData(content, 1);
                            hideSoftKeyboard(getActivity(), mEditGroupingText);

                        }
                    }
                })
                .onNegative(new BchMaterialDialog.BchSingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog) {
                        dialog.dismiss();
                        if (mAMedicalRecordskPresenter != null) {
                            if (mSelectGroupingFlowLayout != null) {
                                if (mCustomGroupingDialog.isShowing()) {
                                    mCustomGroupingDialog.dismiss();
                                }
                                mAMedicalRecordskPresenter.setPatGroup(patId, mSelectGroupingFlowLayout.getSelectedList(), isHistoryPatient);
                            }
                        }
                    }
                }).show();
    }


    /**
     * 清空输入框并隐藏输入法
     */
    public static void hideSoftKeyboard(Context context, EditText editText) {
        // Also empties the field, so callers must read the text before calling this.
        editText.setText("");
        InputMethodManager inputManger = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard shown for the field's window.
        inputManger.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    @Override
    public void acceptSuccess() {
        // The pending check-in was accepted, so the page closes.
        getActivity().finish();
    }

    @Override
    public void refuseSuccess() {
        // The pending check-in was refused, so the page closes.
        getActivity().finish();
    }

    @Override
    public void inviteSuccess() {
        // The invitation was sent, so the invite bar is hidden and the rest of the page stays as
        // it is.
        binding.linPatientInvite.setVisibility(View.GONE);
    }


    /**
     * Accept dialog. Its optional toggle sets mVerified, and Sure sends acceptReport with that
     * value.
     */
    public void showVerificationDialog() {
        if (mCustomVerificationDialog == null) {
            mCustomVerificationDialog = new CustomDialog(getActivity(), R.layout.layout_verification_dialog_view,
                    new int[]{R.id.image_verification_select, R.id.lin_verification_select,  R.id.tv_cancel, R.id.tv_sure}
                    , 0, false, false, Gravity.CENTER);
        }
        if (!mCustomVerificationDialog.isShowing()) {
            mCustomVerificationDialog.show();
        }
        ImageView imageVerificationSelect = mCustomVerificationDialog.getViews().get(0).findViewById(R.id.image_verification_select);
        LinearLayout linVerificationSelect = mCustomVerificationDialog.getViews().get(1).findViewById(R.id.lin_verification_select);
        // Each tap flips mVerified between 0 and 1 and swaps the toggle image to match.
        linVerificationSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mVerified == 0) {
                    mVerified = 1;
                    imageVerificationSelect.setBackgroundResource(R.mipmap.ic_dialog_selected);
                } else {
                    mVerified = 0;
                    imageVerificationSelect.setBackgroundResource(R.mipmap.ic_dialog_un_selected);
                }
            }
        });

        // The toggle is shown only when tag verification is enabled. mVerified is sent either way,
        // so hidden means its last value, 0 unless it was toggled earlier.
        if (mPatientRecordDetailBean != null && 1 == mPatientRecordDetailBean.getTagVerifyEnable()) {
            linVerificationSelect.setVisibility(View.VISIBLE);
        } else {
            linVerificationSelect.setVisibility(View.GONE);
        }

        mCustomVerificationDialog.setOnDialogItemClickListener(new CustomDialog.OnCustomDialogItemClickListener() {
            @Override
            public void OnCustomDialogItemClick(CustomDialog dialog, View view) {
                switch (view.getId()) {
                    case R.id.tv_cancel:
                        mCustomVerificationDialog.dismiss();
                        break;
                    case R.id.tv_sure:
                        // Sent only when a pending order id is loaded. On success acceptSuccess
                        // closes the page.
                        if (mAMedicalRecordskPresenter != null && !TextUtils.isEmpty(mOrderId)) {
                            mAMedicalRecordskPresenter.acceptReport(mOrderId, mVerified);
                        }
                        // Dismissed whether or not the request was sent.
                        mCustomVerificationDialog.dismiss();
                        break;

                }
            }
        });
    }

    /**
     * Yes sends verifyStatus for the loaded patient and stays on the page; No closes the activity.
     */
    private void showSetVerificationDialog() {
        BchMaterialDialog.getInstance().create(getActivity())
                .content("是否已核验该患者的疾病及分组信息？")
                .positiveText("是")
                .negativeText("否")
                .setCanceledOnTouchOutside(false)
                .setContentGravity(Gravity.CENTER)
                .onPositive(new BchMaterialDialog.BchSingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog) {
                        if (mAMedicalRecordskPresenter != null && mPatientRecordDetailBean != null) {
                            mAMedicalRecordskPresenter.verifyStatus(mPatientRecordDetailBean.getPatId());
                        }
                    }
                }).onNegative(new BchMaterialDialog.BchSingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog) {
                getActivity().finish();
            }
        })
                .show();
    }

    /**
     * Decides how to leave the page. It prompts only when verification is enabled, the patient is
     * unverified, and tags or groups were saved in this session; otherwise it finishes the given
     * activity at once.
     */
    public void SetVerificationDialog(Activity activity) {
        if (mPatientRecordDetailBean != null && 1 == mPatientRecordDetailBean.getTagVerifyEnable() && mPatientRecordDetailBean.getVerified() == 0 && mIsSettingPatInfo) {
            showSetVerificationDialog();
        } else {
            activity.finish();
        }
    }

    @Override
    public Activity getActivity() {
        // Gives the shared helpers and dialogs this activity as their context.
        return this;
    }

}

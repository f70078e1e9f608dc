/*
 * Shows a follow-up plan fetched through the presenter and sends it, with an optional note, to
 * patients chosen on another screen. onCreate inflates the binding, then initViews reads the two
 * plan ids from the intent, attaches the presenter and requests either the doctor plan or the
 * patient plan; the presenter answers through queryPlanInfoSuccess, which fills the header views
 * and the task list. The PatSelectUtils singleton holds the chosen patients: onResume reads it to
 * refresh the picker row, and the send click reads it for the patient ids. A successful send
 * clears that selection, closes related screens and finishes, and onDestroy detaches and destroys
 * the presenter.
 */
package com.eldaza.futang.assistant.feature.followup;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.eldaza.futang.assistant.base.BaseActivity;
import com.eldaza.futang.assistant.databinding.ActivitySendFollowUpPlanBinding;
import com.eldaza.futang.assistant.feature.followup.adapter.SendFollowUpTaskAdapter;
import com.eldaza.futang.assistant.feature.followup.bean.DefaultFollowUpTaskInfoBean;
import com.eldaza.futang.assistant.feature.followup.bean.SelectDiseaseBean;
import com.eldaza.futang.assistant.feature.followup.patutils.PatSelectUtils;
import com.eldaza.futang.assistant.feature.followup.presenter.ASendFollowUpPlanPresenter;
import com.eldaza.futang.assistant.feature.followup.presenter.SendFollowUpPlanPresenterImpl;
import com.eldaza.futang.assistant.feature.followup.view.ISendFollowUpPlanView;
import com.eldaza.futang.assistant.feature.patient.PatientDetailActivity;
import com.eldaza.futang.assistant.utils.ActivityJumpUtils;
import com.eldaza.futang.assistant.utils.ActivityUtilsManager;
import com.eldaza.futang.assistant.utils.dialog.AssistantDialogUtils;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class SendFollowUpPlanActivity extends BaseActivity implements ISendFollowUpPlanView{

    /**
     * Plan ids come from the launching intent and are 0 when the extra is absent; the code only
     * acts on values above 0.
     */
    private int doctorPlanId;
    private int patientPlanId;
   private ActivitySendFollowUpPlanBinding binding;

    /**
     * Starts as an empty bean so the field is not null before the query answers, and is replaced
     * only by a non-null result.
     */
    private DefaultFollowUpTaskInfoBean mDefaultFollowUpTaskInfoBean = new DefaultFollowUpTaskInfoBean();
    private ASendFollowUpPlanPresenter mASendFollowUpPlanPresenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySendFollowUpPlanBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();
        initClick();
    }

    @Override
    public void initViews() {
        doctorPlanId = getIntent().getIntExtra("doctorPlanId", 0);
        patientPlanId = getIntent().getIntExtra("patientPlanId", 0);
        mASendFollowUpPlanPresenter = new SendFollowUpPlanPresenterImpl();
        // The presenter is attached before either query is issued, and results come back through
        // this activity's ISendFollowUpPlanView methods.
        mASendFollowUpPlanPresenter.attach(this);
        mASendFollowUpPlanPresenter.onCreate(null);
        // As on send, doctorPlanId wins. A screen opened with a patient plan id alone shows that
        // plan.
        if (doctorPlanId <= 0 && patientPlanId > 0) {
            mASendFollowUpPlanPresenter.queryPatFollowPlanInfo(patientPlanId);
        } else {
            // This branch runs whenever doctorPlanId is positive, and also when neither id is
            // positive, in which case the query is sent with doctorPlanId 0.
            mASendFollowUpPlanPresenter.queryDoctorFollowPlanInfo(doctorPlanId);
        }
        binding.sendFollowUpTaskRecy.setLayoutManager(new LinearLayoutManager(this));

    }

    /**
     * Sets up the note counter and caret, then installs the button listeners through
     * onViewClicked.
     */
    private void initClick() {

            //监听输入框字数
            binding.noteEtFollowUpPlan.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // The watcher counts every character, spaces included, against a fixed 200;
                    // the limit itself is not enforced here.
                    binding.counterTvFollowUpPlan.setText(editable.length() + "/" + 200);
                }
            });
            // Sets the counter once for text already in the field; this count trims, so " ab "
            // shows 2/200 here and 4/200 after the next edit.
            binding.counterTvFollowUpPlan.setText(binding.noteEtFollowUpPlan.getText().toString().trim().length() + "/" + 200);

            try {
                // Puts the caret at the trimmed length, which never exceeds the field's full
                // length.
                binding.noteEtFollowUpPlan.setSelection(binding.noteEtFollowUpPlan.getText().toString().trim().length());
            } catch (Exception e) {
                e.printStackTrace();
            }
        onViewClicked();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs again on return from the patient picker; the singleton's flag decides whether the
        // picker row is clickable and its arrow shown.
        if (!PatSelectUtils.getInstance().getIsSelectPat()) {
            binding.linSelectPat.setEnabled(false);
            binding.imageSelectPat.setVisibility(View.GONE);
        } else {
            binding.linSelectPat.setEnabled(true);
            binding.imageSelectPat.setVisibility(View.VISIBLE);
        }
        // With no patients the label keeps its earlier text; one patient shows that name, and two
        // or more show only the count, e.g. 3 gives the count form.
        if (PatSelectUtils.getInstance().getPatListSize() > 0) {
            if (PatSelectUtils.getInstance().getPatListSize() > 1) {
                binding.tvSelectPat.setText("已选" + PatSelectUtils.getInstance().getPatListSize() + "位患者");
            } else {
                binding.tvSelectPat.setText("已选择患者" + PatSelectUtils.getInstance().getPatNames());
            }
        }
    }

    /**
     * Installs the click listeners rather than handling a click, and is called once from
     * initClick.
     */
    public void onViewClicked() {
        binding.sureSendPlanBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sending needs at least one selected patient; otherwise a toast asks for a
                // selection.
                if (PatSelectUtils.getInstance().getPatListSize() > 0) {
                    String noteFollowUpPlan = binding.noteEtFollowUpPlan.getText().toString().trim();
                    if (TextUtils.isEmpty(noteFollowUpPlan)) {
                        // An empty or whitespace-only note is replaced by a fixed default message.
                        noteFollowUpPlan = "家长您好，请按照随访时间定期复诊，祝早日康复";
                    }
                    // A positive doctorPlanId sends the doctor plan, otherwise a positive
                    // patientPlanId re-sends the patient plan; with neither the click sends
                    // nothing.
                    if (doctorPlanId > 0) {
                        mASendFollowUpPlanPresenter.giveVisitPlan(doctorPlanId, PatSelectUtils.getInstance().getPatIds(), noteFollowUpPlan);

                    } else if (patientPlanId > 0) {
                        mASendFollowUpPlanPresenter.reGiveVisitPlan(patientPlanId, PatSelectUtils.getInstance().getPatIds(), noteFollowUpPlan);
                    }
                } else {
                    ToastUtils.showShort("请先选择患者");
                }
            }
        });
        //修改计划
        binding.editPlanBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the plan editor with both ids as they stand and 0 as the last argument.
                ActivityJumpUtils.openCreateFollowUpPlanActivity(SendFollowUpPlanActivity.this, doctorPlanId, patientPlanId, 0);
            }
        });
        binding.linSelectPat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityJumpUtils.openSelectPatientActivity(SendFollowUpPlanActivity.this);
            }
        });
    }

    @Override
    public void onStartLoading() {

    }

    @Override
    public void onStopLoading() {

    }

    @Override
    public void setDoctorPlanSuccess() {

    }

    @Override
    public void queryPlanInfoSuccess(DefaultFollowUpTaskInfoBean defaultFollowUpTaskInfoBean) {
        // A null result leaves the previous bean and views unchanged.
        if (defaultFollowUpTaskInfoBean != null) {
            mDefaultFollowUpTaskInfoBean = defaultFollowUpTaskInfoBean;
            binding.tvFollowUpPlanName.setText(mDefaultFollowUpTaskInfoBean.planTitle);
            // disease holds a JSON array of SelectDiseaseBean, and each name is followed by a
            // space, e.g. names A and B show "A B ".
            String disease = mDefaultFollowUpTaskInfoBean.disease;
            if (!TextUtils.isEmpty(disease)) {
                if (!TextUtils.isEmpty(disease)) {
                    List<SelectDiseaseBean> selectDiseaseBeans = GsonUtils.fromJson(disease, new TypeToken<List<SelectDiseaseBean>>() {
                    }.getType());
                    StringBuilder builder = new StringBuilder();
                    for (int i = 0; i < selectDiseaseBeans.size(); i++) {
                        builder.append(selectDiseaseBeans.get(i).name + " ");
                    }
                    binding.tvFollowUpPlanDisease.setText(builder.toString());
                }
            }
            binding.tvFollowUpPlanBaseTimeTypeCn.setText(mDefaultFollowUpTaskInfoBean.baseTimeTypeCn);
            // A new adapter is built for each result; a null task list leaves any earlier adapter
            // in place.
            if (mDefaultFollowUpTaskInfoBean.taskList != null) {
                SendFollowUpTaskAdapter mSendFollowUpTaskAdapter = new SendFollowUpTaskAdapter(this, mDefaultFollowUpTaskInfoBean.taskList);
                binding.sendFollowUpTaskRecy.setAdapter(mSendFollowUpTaskAdapter);
            }
        }
    }

    @Override
    public void setGiveVisitPlanSuccess() {
        // Closes the editor screen, and when the manager's equalsActivity check matches
        // PatientDetailActivity it also closes the plan list and template screens.
        ActivityUtilsManager.getManager().finishActivity(CreateFollowUpPlanActivity.class);
        if(ActivityUtilsManager.getManager().equalsActivity(PatientDetailActivity.class)){
            ActivityUtilsManager.getManager().finishActivity(MyFollowUpPlanActivity.class);
            ActivityUtilsManager.getManager().finishActivity(FollowUpPlanTemplateActivity.class);
        }
        // Clearing the shared selection keeps a later send from reusing these patients.
        PatSelectUtils.getInstance().clearPatList();


        ToastUtils.showShort("发放成功");
        finish();
    }

    @Override
    public void setDoctorPlanError(String msg) {
        AssistantDialogUtils.showErrorDialog(this, msg);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    protected void onDestroy() {
        // The null check covers destruction before initViews created the presenter; detach runs
        // before onDestroy.
        if (mASendFollowUpPlanPresenter != null) {
            mASendFollowUpPlanPresenter.detach();
            mASendFollowUpPlanPresenter.onDestroy();
        }
        super.onDestroy();
    }
}

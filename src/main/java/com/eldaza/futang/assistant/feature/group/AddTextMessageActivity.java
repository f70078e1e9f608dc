/*
 * Screen for writing a group text message of up to 300 characters, or for editing an existing one.
 * It is opened with a groupId and, for editing, a serialized EditMessageBean under "bean". Without
 * the bean, confirm calls addMessage; with it, confirm calls saveMessage with the bean's id, both
 * through SetUpMessagePresenterImpl. A TextWatcher keeps the character counter and the confirm
 * button's state current and trims any overflow. The success callbacks show a toast and close the
 * screen.
 */
package com.eldaza.futang.assistant.feature.group;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import com.blankj.utilcode.util.ToastUtils;
import com.eldaza.futang.assistant.R;
import com.eldaza.futang.assistant.base.BaseActivity;
import com.eldaza.futang.assistant.databinding.ActivityAddTextMessageBinding;
import com.eldaza.futang.assistant.feature.group.bean.EditMessageBean;
import com.eldaza.futang.assistant.feature.group.presenter.ASetUpMessagePresenter;
import com.eldaza.futang.assistant.feature.group.presenter.SetUpMessagePresenterImpl;
import com.eldaza.futang.assistant.feature.group.view.ISetUpMessageView;

public class AddTextMessageActivity extends BaseActivity implements ISetUpMessageView {
    private ActivityAddTextMessageBinding binding;
    private ASetUpMessagePresenter mASetUpMessagePresenter;
    private int mGroupId;
    private EditMessageBean mEditMessageBean;
    int nSelStart = 0;
    int nSelEnd = 0;
    boolean nOverMaxLength = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAddTextMessageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();
    }

    @Override
    public void initViews() {
        mASetUpMessagePresenter = new SetUpMessagePresenterImpl();
        mASetUpMessagePresenter.attach(this);
        mASetUpMessagePresenter.onCreate(null);
        // Runs before any text is filled in, so a new message starts with confirm disabled and
        // grey.
        isSend();
        Intent intent = getIntent();
        if (intent != null) {
            // A missing groupId falls back to 0.
            mGroupId = intent.getIntExtra("groupId", 0);
            mEditMessageBean = (EditMessageBean) intent.getSerializableExtra("bean");
            // A non-null bean puts the screen in edit mode, which the confirm handler checks
            // through mEditMessageBean.
            if (mEditMessageBean != null) {
                binding.etAddMessage.setText(mEditMessageBean.getTitle());
                isSend();
                // The TextWatcher is attached further down, so the setText above does not update
                // the counter; it is set here by hand and counts the trimmed text.
                binding.tvNums.setText(binding.etAddMessage.getText().toString().trim().length() + "/300");
            }
        }

        binding.commonTitleView.mBackIv.setVisibility(View.VISIBLE);
        binding.commonTitleView.mBackIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.commonTitleView.mRightTextTv.setText("确定");
        binding.commonTitleView.mRightTextTv.setVisibility(View.VISIBLE);
        binding.commonTitleView.mRightTextTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Input made only of whitespace counts as empty; the text sent is trimmed, so
                // leading and trailing spaces are dropped.
                if (!TextUtils.isEmpty(binding.etAddMessage.getText().toString().trim())) {
                    if (mEditMessageBean == null) {
                        // New message: addMessage gets 1 where the edit path passes 2, type TEXT,
                        // and 0 for both trailing numeric arguments.
                        mASetUpMessagePresenter.addMessage(mGroupId, 1, "TEXT", binding.etAddMessage.getText().toString().trim(), 0, 0);
                    } else {
                        // Edit: saveMessage also carries the bean's id to identify the existing
                        // message.
                        mASetUpMessagePresenter.saveMessage(mGroupId, 2, "TEXT", mEditMessageBean.getId(), binding.etAddMessage.getText().toString().trim(), 0, 0);
                    }
                } else {
                    ToastUtils.showShort("消息不能为空");
                }
            }
        });

        binding.etAddMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter here uses the untrimmed length, unlike the prefill, so spaces are
                // counted while typing.
                binding.tvNums.setText(s.length() + "/300");
                isSend();
                int nEditStart = binding.etAddMessage.getSelectionStart();
                int nEditEnd = binding.etAddMessage.getSelectionEnd();
                int nMaxLength = 300;
                // Over 300 characters, the whole overflow just before the cursor is removed in one
                // delete, with one toast.
                if (s.length() > nMaxLength) {
                    // Example: pasting 8 characters at position 100 into 295 characters gives 303
                    // with the cursor at 108, so delete(108 - 3, 108) keeps the first 5 pasted
                    // characters. Editing s here re-enters afterTextChanged, but those nested
                    // calls see 300 characters and skip this branch.
                    Toast.makeText(AddTextMessageActivity.this, "最多输入" + nMaxLength + "字", Toast.LENGTH_SHORT).show();
                    // 超出长度时删掉光标前刚输入的字符
                    s.delete(nEditStart - (s.length() - nMaxLength), nEditEnd);
                    // setTextKeepState puts the shortened text back while keeping the current
                    // cursor position.
                    binding.etAddMessage.setTextKeepState(s);
                }
            }
        });
    }

    /**
     * Enables the confirm text only when the trimmed input is non-empty and colours it to match;
     * whitespace-only input leaves it disabled.
     */
    private void isSend() {
        if (binding.etAddMessage.getText().toString().trim().length() > 0) {
            binding.commonTitleView.mRightTextTv.setTextColor(getResources().getColor(R.color.color_main));
            binding.commonTitleView.mRightTextTv.setEnabled(true);
        } else {
            binding.commonTitleView.mRightTextTv.setEnabled(false);
            binding.commonTitleView.mRightTextTv.setTextColor(getResources().getColor(R.color.color_c808080));
        }
    }

    @Override
    public void onStartLoading() {
        showBaseLoading();
    }

    @Override
    public void onStopLoading() {
        stopBaseLoading();
    }

    /**
     * Each success callback shows its toast and then finishes the screen.
     */
    @Override
    public void saveSuccess() {
        ToastUtils.showShort("修改成功");
        finish();
    }

    @Override
    public void addSuccess() {
        ToastUtils.showShort("添加成功");
        finish();
    }

    @Override
    public void deleteSuccess() {
        ToastUtils.showShort("删除成功");
        finish();
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}

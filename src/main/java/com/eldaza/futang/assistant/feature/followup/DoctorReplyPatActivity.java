/*
 * Screen where a doctor answers a patient follow-up item with typed text, a recorded voice clip,
 * or both. Intent extras give the plan, task, item and reply ids. A press-and-hold area drives
 * MyAudioRecordManager, whose listener shows a recording popup and, when recording ends, uploads
 * the clip through UploadFileHelper. The send button reads three shared fields (mAudioUrl,
 * mQiNiuId, uploadErrorStatus) and the typed text, checks them, and passes everything to the
 * presenter's feedbackReply. viewOnClickStatus recomputes whether sending is enabled whenever the
 * text, the upload result or the clip changes.
 */
package com.eldaza.futang.assistant.feature.followup;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.eldaza.futang.assistant.R;
import com.eldaza.futang.assistant.base.BaseActivity;
import com.eldaza.futang.assistant.databinding.ActivityDoctorReplyPatBinding;
import com.eldaza.futang.assistant.feature.followup.presenter.ADoctorReplyPatPresenter;
import com.eldaza.futang.assistant.feature.followup.presenter.DoctorReplyPatPresenterImpl;
import com.eldaza.futang.assistant.feature.followup.view.IDoctorReplyPatView;
import com.eldaza.futang.assistant.module.audio.AudioPlayManager;
import com.eldaza.futang.assistant.module.audio.IAudioPlayListener;
import com.eldaza.futang.assistant.module.audio.IAudioRecordListener;
import com.eldaza.futang.assistant.module.audio.MyAudioRecordManager;
import com.eldaza.futang.assistant.utils.TimeFormatUtil;
import com.eldaza.futang.assistant.utils.UIUtils;
import com.eldaza.futang.assistant.utils.UploadFileHelper;
import com.eldaza.futang.common.log.CommonLog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DoctorReplyPatActivity extends BaseActivity implements IDoctorReplyPatView {

    private ActivityDoctorReplyPatBinding binding;
    private AnimationDrawable animationDrawable;
    /**
     * Read from the intent in initViews, defaulting to 0 when an extra is absent, and passed
     * unchanged to feedbackReply.
     */
    private int planId, taskId, taskItemId, replyId;
    /**
     * Holds the local file path right after recording, is replaced by the uploaded src on success,
     * and is cleared when the clip is deleted; playback uses whichever value it holds.
     */
    private String mAudioUrl;//播放的url


    //七牛云语音id
    private String mQiNiuId = "";

    /**
     * Set to 1 in onUploadSuccess and 2 in onUploadFail, and reset to 0 on delete. A value of 2
     * blocks sending until a retry succeeds or the clip is deleted.
     */
    private int  uploadErrorStatus=0;//0默认 1已经上传 2上传失败

    private ADoctorReplyPatPresenter mADoctorReplyPatPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is created before initViews, because every step there reads views from it.
        binding = ActivityDoctorReplyPatBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();
    }

    @Override
    public void initViews() {
        planId = getIntent().getIntExtra("planId", 0);
        taskId = getIntent().getIntExtra("taskId", 0);
        taskItemId = getIntent().getIntExtra("taskItemId", 0);
        replyId = getIntent().getIntExtra("replyId", 0);
        //初始化播放动画
        binding.imagePlaying.setImageResource(R.drawable.audio_animation_right_list);
        // The cast holds only because an animation-list resource was set just before; playback
        // callbacks start and stop this animation.
        animationDrawable = (AnimationDrawable) binding.imagePlaying.getDrawable();
        mADoctorReplyPatPresenter = new DoctorReplyPatPresenterImpl();
        // The view is attached before onCreate(null), so the presenter can reach this activity
        // during setup; no saved state is passed on.
        mADoctorReplyPatPresenter.attach(this);
        mADoctorReplyPatPresenter.onCreate(null);
        binding.editDoctorReplyContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the trimmed length, so "  abc " displays 3. The send button
                // state is then recomputed from the new text.
                binding.tvDoctorReplyContentLength.setText("" + s.toString().trim().length());
                viewOnClickStatus();
            }
        });
        //        音频点击事件监听
        binding.linHoldToDoctorReply.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // With permission granted: press starts recording, each move picks cancel or
                // continue from the finger position, and release stops. Without permission, a
                // press only asks for it, and no recording begins on that gesture.
                if (MyAudioRecordManager.getInstance(DoctorReplyPatActivity.this).getPermissionStatus()) {
                    switch (motionEvent.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            MyAudioRecordManager.getInstance(DoctorReplyPatActivity.this).startRecord();
                            break;
                        case MotionEvent.ACTION_MOVE:
                            if (isCancelled(view, motionEvent)) {
                                MyAudioRecordManager.getInstance(DoctorReplyPatActivity.this).willCancelRecord();
                            } else {
                                MyAudioRecordManager.getInstance(DoctorReplyPatActivity.this).continueRecord();
                            }

                            break;
                        case MotionEvent.ACTION_UP:
                            MyAudioRecordManager.getInstance(DoctorReplyPatActivity.this).stopRecord();
                            break;
                    }
                } else {
                    if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                        MyAudioRecordManager.getInstance(DoctorReplyPatActivity.this).AndPermission();
                    }
                }
                // Returning false leaves the touch unconsumed, so the view's own touch handling
                // still runs.
                return false;
            }
        });


        MyAudioRecordManager.getInstance(DoctorReplyPatActivity.this).setAudioRecordListener(new IAudioRecordListener() {
            private PopupWindow mRecordWindow;
            private ImageView mStateIV;
            private TextView mStateTV;
            private TextView mTimerTV;
            // Set to 1 when the recording or countdown tip shows, and to 0 by the too-short and
            // cancel tips. onFinish uploads only while it is 1, so a cancelled or too-short clip
            // is never uploaded.
            private int mRecordStatus = 0;//1语音录制成功

            @Override
            public void initTipView() {
                View view = View.inflate(DoctorReplyPatActivity.this, R.layout.popup_audio_wi_vo, null);
                mStateIV = (ImageView) view.findViewById(R.id.rc_audio_state_image);
                mStateTV = (TextView) view.findViewById(R.id.rc_audio_state_text);
                mTimerTV = (TextView) view.findViewById(R.id.rc_audio_timer);
                // The popup is created at full width and height (-1 is MATCH_PARENT) and centred
                // over the hold area. It is marked non-touchable so it does not take over the
                // recording gesture.
                mRecordWindow = new PopupWindow(view, -1, -1);
                mRecordWindow.showAtLocation(binding.linHoldToDoctorReply, Gravity.CENTER, 0, 0);
                mRecordWindow.setFocusable(true);
                mRecordWindow.setOutsideTouchable(false);
                mRecordWindow.setTouchable(false);
            }

            @Override
            public void setTimeoutTipView(int counter) {
                if (this.mRecordWindow != null) {
                    this.mStateIV.setVisibility(View.GONE);
                    this.mStateTV.setVisibility(View.VISIBLE);
                    this.mStateTV.setText(R.string.voice_rec);
                    this.mStateTV.setBackgroundResource(R.drawable.rc_bg_voice_popup);
                    // The remaining count is shown as plain text, so counter 7 displays "7".
                    this.mTimerTV.setText(String.format("%s", new Object[]{Integer.valueOf(counter)}));
                    this.mTimerTV.setVisibility(View.VISIBLE);
                    this.mRecordStatus = 1;
                }
            }

            @Override
            public void setRecordingTipView() {
                if (this.mRecordWindow != null) {
                    this.mStateIV.setVisibility(View.VISIBLE);
                    this.mStateIV.setImageResource(R.mipmap.ic_volume_1);
                    this.mStateTV.setVisibility(View.VISIBLE);
                    this.mStateTV.setText(R.string.voice_rec);
                    this.mStateTV.setBackgroundResource(R.drawable.rc_bg_voice_popup);
                    this.mTimerTV.setVisibility(View.GONE);
                    this.mRecordStatus = 1;
                }

            }

            @Override
            public void setAudioShortTipView() {
                // Only the image and text change here; visibilities stay as the previous tip left
                // them.
                if (this.mRecordWindow != null) {
                    this.mStateIV.setImageResource(R.mipmap.ic_volume_wraning);
                    this.mStateTV.setText(R.string.voice_short);
                    this.mRecordStatus = 0;
                }
            }

            @Override
            public void setCancelTipView() {
                if (this.mRecordWindow != null) {
                    this.mTimerTV.setVisibility(View.GONE);
                    this.mStateIV.setVisibility(View.VISIBLE);
                    this.mStateIV.setImageResource(R.mipmap.ic_volume_cancel);
                    this.mStateTV.setVisibility(View.VISIBLE);
                    this.mStateTV.setText(R.string.voice_cancel);
                    this.mStateTV.setBackgroundResource(R.drawable.rc_corner_voice_style);
                    this.mRecordStatus = 0;
                }

            }

            @Override
            public void destroyTipView() {
                if (this.mRecordWindow != null) {
                    this.mRecordWindow.dismiss();
                    // Nulling the window and views makes later tip calls and onAudioDBChanged skip
                    // their work until initTipView builds them again.
                    this.mRecordWindow = null;
                    this.mStateIV = null;
                    this.mStateTV = null;
                    this.mTimerTV = null;
                }

            }

            @Override
            public void onStartRecord() {

            }

            @Override
            public void onFinish(Uri audioPath, int duration) {
                // Duration is multiplied by 1000 before formatting, so 5 becomes 5000. A duration
                // of 0 or less only shows the minimum-length toast.
                if (duration > 0) {
                    File file = new File(audioPath.getPath());
                    CommonLog.e("onFinish", "+++++++++++++++++++++++++++++" + duration);
                    // The clip panel replaces the hold button before the upload checks. If no
                    // upload starts, mQiNiuId stays empty and sending still needs text.
                    binding.linHaveAudio.setVisibility(View.VISIBLE);
                    binding.linHoldToDoctorReply.setVisibility(View.GONE);

                    binding.tvAudioDuration.setText(TimeFormatUtil.formatDateTimeLeft(duration * 1000, TimeFormatUtil.TimeLeft.ALL));
                    // Upload only when the file exists, this screen is on top, and the last tip
                    // was a recording one.
                    if (file.exists() && ActivityUtils.getTopActivity() == DoctorReplyPatActivity.this && mRecordStatus == 1) {
                        List<String> mUploadAudioSrc = new ArrayList<>();
                        mUploadAudioSrc.add(file.getAbsolutePath());
                        // The local path is stored first, so the clip can be played back while the
                        // upload is still running.
                        mAudioUrl = file.getAbsolutePath();
                        UploadFileHelper.getInstance();
                        UploadFileHelper.loadGetQiNiuToken(DoctorReplyPatActivity.this, mUploadAudioSrc, 1, new UploadFileHelper.UploadListener() {
                            @Override
                            public void onUploadSuccess(String src, String qiniuId) {
                                binding.audioProgressBar.setVisibility(View.GONE);
                                binding.audioRefresh.setVisibility(View.GONE);
                                binding.linUploadError.setVisibility(View.GONE);
                                binding.audioImageDelete.setVisibility(View.VISIBLE);

                                // The uploaded src replaces the local path, and the id lets the
                                // send button enable even with no text.
                                mAudioUrl = src;
                                mQiNiuId = qiniuId;
                                uploadErrorStatus=1;
                                viewOnClickStatus();
                            }

                            @Override
                            public void onUploadFail(Error error) {
                                // On failure, delete and retry are both offered, and status 2
                                // makes the send handler refuse until a retry succeeds.
                                binding.audioProgressBar.setVisibility(View.GONE);
                                binding.audioImageDelete.setVisibility(View.VISIBLE);
                                binding.audioRefresh.setVisibility(View.VISIBLE);
                                binding.linUploadError.setVisibility(View.VISIBLE);
                                uploadErrorStatus=2;
                                // The retry button uploads the same clip again, with this listener.
                                binding.audioRefresh.setOnClickListener(v -> UploadFileHelper.loadGetQiNiuToken(DoctorReplyPatActivity.this, mUploadAudioSrc, 1, this));
                            }

                            @Override
                            public void progress(String key, double percent) {
                                // Each progress callback only shows the bar and hides the delete,
                                // retry and error views.
                                binding.audioProgressBar.setVisibility(View.VISIBLE);
                                binding.audioImageDelete.setVisibility(View.GONE);
                                binding.audioRefresh.setVisibility(View.GONE);
                                binding.linUploadError.setVisibility(View.GONE);
                            }
                        });

                    }
                } else {
                    ToastUtils.showShort("语音最短为1秒");
                }

            }

            @Override
            public void onAudioDBChanged(int db) {
                if (this.mStateIV != null) {
                    switch (db / 10) {
                        case 0:
                            this.mStateIV.setImageResource(R.mipmap.ic_volume_1);
                            break;
                        case 1:
                            this.mStateIV.setImageResource(R.mipmap.ic_volume_2);
                            break;
                        case 2:
                            this.mStateIV.setImageResource(R.mipmap.ic_volume_3);
                            break;
                        case 3:
                            this.mStateIV.setImageResource(R.mipmap.ic_volume_4);
                            break;
                        case 4:
                            this.mStateIV.setImageResource(R.mipmap.ic_volume_5);
                            break;
                        case 5:
                            this.mStateIV.setImageResource(R.mipmap.ic_volume_6);
                            break;
                        case 6:
                            this.mStateIV.setImageResource(R.mipmap.ic_volume_7);
                            break;
                        default:
                            this.mStateIV.setImageResource(R.mipmap.ic_volume_8);
                    }
                }

            }
        });
        // The click listeners are wired last, after the text and recording listeners are in place.
        onViewClicked();
    }

    /**
     * Sending is enabled when an uploaded clip exists (both id and url set) or the trimmed text is
     * non-empty. Text shorter than 10 characters still enables it; the send handler checks the
     * length.
     */
    private void viewOnClickStatus() {
        if (!TextUtils.isEmpty(mQiNiuId) && !TextUtils.isEmpty(mAudioUrl)) {
            binding.tvDoctorReplySend.setSelected(true);
            binding.tvDoctorReplySend.setEnabled(true);


        } else {
            if (!TextUtils.isEmpty(binding.editDoctorReplyContent.getText().toString().trim())) {
                binding.tvDoctorReplySend.setSelected(true);
                binding.tvDoctorReplySend.setEnabled(true);

            } else {
                binding.tvDoctorReplySend.setSelected(false);
                binding.tvDoctorReplySend.setEnabled(false);


            }


        }
    }

    /**
     * Wires three click handlers: play the clip, delete the clip, and send the reply.
     */
    public void onViewClicked() {
        binding.linStartAudioPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //播放语音
                if (!TextUtils.isEmpty(mAudioUrl)) {
                    AudioPlayManager.getInstance().startPlay(DoctorReplyPatActivity.this, mAudioUrl, new IAudioPlayListener() {
                        @Override
                        public void onStart(String url) {
                            animationDrawable.start();
                        }

                        @Override
                        public void onStop(String url) {
                            animationDrawable.stop();
                        }

                        @Override
                        public void onComplete(String url) {
                            animationDrawable.stop();
                        }
                    });
                }
            }
        });
        //        删除语音,重新录制
        binding.audioImageDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing all three fields returns the screen to its no-clip state, and the hold
                // button shows again for a new recording.
                mAudioUrl = "";
                mQiNiuId = "";
                uploadErrorStatus=0;
                binding.linHoldToDoctorReply.setVisibility(View.VISIBLE);
                binding.linHaveAudio.setVisibility(View.GONE);
                viewOnClickStatus();
            }
        });
        //        发送回复
        binding.tvDoctorReplySend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that the double-click guard flags are ignored, so a quick second tap does
                // not send twice.
                if (UIUtils.NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                String mReplyContent = binding.editDoctorReplyContent.getText().toString().trim();
                // A failed upload blocks sending even when valid text is present.
                if (uploadErrorStatus==2){
                    ToastUtils.showShort("语音上传失败，请重新上传");
                    return;
                }
                // With an uploaded clip, text is optional, but any text given must be at least 10
                // characters after trimming. Without a clip, text is required and must meet the
                // same minimum. For example, 9 characters always gets the minimum-length toast.
                if (!TextUtils.isEmpty(mQiNiuId) && !TextUtils.isEmpty(mAudioUrl)){
                    //如果语音已经上传成功
                    if (!TextUtils.isEmpty(mReplyContent)){
                        if (mReplyContent.length()>=10){
                            mADoctorReplyPatPresenter.feedbackReply(planId, taskId, taskItemId, mReplyContent, mQiNiuId, replyId);
                        }else{
                            ToastUtils.showShort("最少输入10个字" );
                            return;
                        }
                    }else{
                        // Audio-only reply: the empty text is sent together with the upload id.
                        mADoctorReplyPatPresenter.feedbackReply(planId, taskId, taskItemId, mReplyContent, mQiNiuId, replyId);

                    }
                }else{
                    if (!TextUtils.isEmpty(mReplyContent)){
                        if (mReplyContent.length()>=10){
                            // Text-only reply: mQiNiuId is passed as it stands, which is empty
                            // here.
                            mADoctorReplyPatPresenter.feedbackReply(planId, taskId, taskItemId, mReplyContent, mQiNiuId, replyId);
                        }else{
                            ToastUtils.showShort("最少输入10个字" );
                            return;
                        }
                    }else{
                        ToastUtils.showShort("请先输入康复情况或者录制语音回复");
                        return;

                    }

                }



            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Playback is stopped whenever the screen leaves the foreground.
        AudioPlayManager.getInstance().stopPlay();
    }

    @Override
    protected void onDestroy() {
        // The instance from getInstance keeps this listener, which refers to this activity's
        // binding. Clearing it before destruction stops callbacks from reaching a dead screen.
        MyAudioRecordManager.getInstance(DoctorReplyPatActivity.this).setAudioRecordListener(null);
        super.onDestroy();
    }

    @Override
    public void onStartLoading() {
        // The presenter's loading callbacks map to the base activity's loading indicator.
        showBaseLoading();
    }

    @Override
    public void onStopLoading() {
        stopBaseLoading();
    }

    /**
     * The gesture counts as cancelled when the raw finger X leaves the view's horizontal span, or
     * Y is more than 40 px above its top; moving below the view does not cancel. For a view top at
     * 1000, rawY 950 cancels (950 < 960) and rawY 970 does not.
     */
    private boolean isCancelled(View view, MotionEvent event) {
        int[] locations = new int[2];
        view.getLocationOnScreen(locations);
        int x = locations[0];
        int y = locations[1];
        if (event.getRawX() < (float) x || event.getRawX() > (float) (x + view.getWidth()) || event.getRawY() < (float) (y - 40)) {
            return true;
        }
        return false;
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}

/*
 * Drives voice recording on the RecordManager singleton and turns each step into tip-view
 * callbacks on one IAudioRecordListener. startRecord, willCancelRecord, continueRecord and
 * stopRecord each push a state code through sendStateMessage into MotionEventState, which picks
 * the listener method. They then call start, pause, resume or stop on the recorder. The recorder's
 * result callback ends in finishRecord, which reports the file URI and the elapsed seconds, and
 * its sound-size callback is forwarded as decibel changes. A delayed handler message, once
 * handled, schedules an automatic stop RECORD_INTERVAL seconds later, and stopRecord clears both.
 */
package com.eldaza.futang.assistant.module.audio;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.zlw.main.recorderlib.RecordManager;
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;
import com.zlw.main.recorderlib.recorder.listener.RecordSoundSizeListener;

import java.io.File;
import java.util.List;

/**
 * 录音管理：使用RecordManager录音，并通过IAudioRecordListener回调切换提示布局
 * (初始化布局、正在录音布局、超时布局、取消布局)
 */

public class MyAudioRecordManager implements Handler.Callback {

    private static final String TAG = "MyAudioRecordManager";
    /**
     * May be null, and every call site checks for that, so recording still runs with no listener
     * attached. Only one listener is held: setAudioRecordListener replaces the previous one.
     */
    private IAudioRecordListener mAudioRecordListener;    //录音监听

    /**
     * Stored for callers through the getters and setters; nothing in this class reads these
     * positions.
     */
    private int myTaskPosition;        //问诊中位置
    private int myTaskProjectPosition;  //问诊项目位置

    /**
     * Set in startRecord and read in finishRecord. Pausing never resets it, so the reported length
     * includes any paused spans.
     */
    private long smStartRecTime;        //录音开始时间
    /**
     * Maximum length in seconds, 600 by default. handleMessage multiplies it by 1000, so 600
     * becomes a 600000 ms delay before the automatic stop. setMaxVoiceDuration overwrites it.
     */
    private int RECORD_INTERVAL = 10 * 60;  //语音消息最大时长 倒计时结束后会自动结束录制，单位：s
    /**
     * Built in the constructor with this class as its callback, so it is bound to the Looper of
     * the thread that first calls getInstance.
     */
    private Handler mHandler;   //handler
    /**
     * Written only by the AndPermission callbacks, so it stays false until the grant callback has
     * run.
     */
    private boolean isPermission = false;  //是否已获得权限

    public static MyAudioRecordManager mInstance;

    // 录音管理器级别的方法
    public static MyAudioRecordManager getInstance(Context context) {
        // Double-checked creation: the outer test skips the lock once the instance exists, and the
        // inner test stops two threads that both passed the first test from building two managers.
        // Later calls ignore their context argument and return the existing instance.
        if (mInstance == null) {
            synchronized (MyAudioRecordManager.class) {
                if (mInstance == null) {
                    mInstance = new MyAudioRecordManager(context);
                }
            }
        }
        return mInstance;
    }

    /**
     * The only state object; every code from sendStateMessage goes to its handleMessage.
     */
    IAudioState motionEventState = new MotionEventState();

    private MyAudioRecordManager(Context context) {
        mHandler = new Handler(this);

        // Every finished recording file that RecordManager reports is routed to finishRecord.
        RecordManager.getInstance().setRecordResultListener(new RecordResultListener() {     //创建完录音文件文件的回调接口
            @Override
            public void onResult(File result) {
                finishRecord(result);
            }
        });

        // Sound levels are passed on as received and dropped when no listener is set.
        RecordManager.getInstance().setRecordSoundSizeListener(new RecordSoundSizeListener() {  //录音时分贝值的回调接口
            @Override
            public void onSoundSize(int soundSize) {
                if (mAudioRecordListener != null) {
                    mAudioRecordListener.onAudioDBChanged(soundSize);
                }
            }
        });
    }

    //设置问诊中位置
    public void setAudioTaskPosition(int myTaskPosition) {
        this.myTaskPosition = myTaskPosition;
    }

    //获取问诊中位置
    public int getAudioTaskPosition() {
        return this.myTaskPosition;
    }

    //设置问诊中问诊项目位置
    public void setAudioTaskProjectPosition(int myTaskProjectPosition) {
        this.myTaskProjectPosition = myTaskProjectPosition;
    }

    //获取问诊列表问诊项目位置
    public int getAudioTaskProjectPosition() {
        return this.myTaskProjectPosition;
    }

    //设置录音文件最大时长， 单位s
    public void setMaxVoiceDuration(int maxDuration) {
        // handleMessage reads the value again when message 7 arrives. A value set before that
        // point therefore also applies to a recording already started.
        RECORD_INTERVAL = maxDuration;
    }

    @Override
    public boolean handleMessage(Message msg) {
        Log.i(TAG, "handleMessage " + msg.what);
        // Only what == 7 is acted on; other codes are logged and ignored. Returning false lets
        // Handler fall through to its own handleMessage.
        switch (msg.what) {
            case 7:   //最大时长倒计时结束后结束录制
                int delay = RECORD_INTERVAL * 1000; //最大录制时间 单位ms

                // The stop runs RECORD_INTERVAL * 1000 ms after message 7 is handled. If the user
                // stops first, the removeCallbacksAndMessages(null) call in stopRecord cancels
                // this runnable.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        stopRecord();
                        destroyView();
                    }
                }, delay);
                break;
        }
        return false;
    }

    /**
     * 动态申请录音权限和读写权限
     */
    public void AndPermission() {
        String[] permissions = new String[]{
                "android.permission.RECORD_AUDIO",
                "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.WAKE_LOCK",
                "android.permission.READ_EXTERNAL_STORAGE",
        };

        // Runs against whichever activity is on top at call time. The answer arrives
        // asynchronously, so getPermissionStatus returns false until the grant callback has fired.
        AndPermission.with(ActivityUtils.getTopActivity())
                .permission(permissions)
                .onGranted(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        // 权限申请成功回调。
                        isPermission = true;
                    }
                })
                .onDenied(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        // 权限申请失败回调。
                        ToastUtils.showShort("请允许权限，否则将无法使用功能！");
                        isPermission = false;
                    }
                }).start();
    }

    /**
     * 获取录音权限状态
     * true 获取成功 false 获取失败
     */
    public boolean getPermissionStatus() {
        return isPermission;
    }

    //start recording
    public void startRecord() {
        try {
            // State 1 is sent before the recorder starts. If start throws, the state 5 sent from
            // the catch tears down the tip view that state 1 just built.
            sendStateMessage(1);
            smStartRecTime = SystemClock.elapsedRealtime();
            RecordManager.getInstance().start();   //开始录制

            if (mAudioRecordListener != null) {
                mAudioRecordListener.onStartRecord();
            }
            //add messages of timing control
            Message message = Message.obtain();
            message.what = 7;
            message.obj = 10;
            mHandler.sendMessageDelayed(message, RECORD_INTERVAL);
        } catch (Exception e) {
            e.printStackTrace();
            sendStateMessage(5);
        }
    }

    //will cancel, you can continue to record
    public void willCancelRecord() {  //取消时暂停录制
        // Pauses rather than stops, so continueRecord can resume the same recording. The cancel
        // tip is shown first; recorder errors are only printed and leave the view change in place.
        sendStateMessage(3);

        try {
            RecordManager.getInstance().pause();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void continueRecord() {  //继续时继续录制
        // Mirror of willCancelRecord: it restores the recording tip and resumes the paused
        // recorder.
        sendStateMessage(4);

        try {
            RecordManager.getInstance().resume();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //stop record
    public void stopRecord() {
        // A null token removes every pending message and runnable on this handler, including
        // message 7 and the delayed stop, so the timeout cannot fire after a manual stop.
        mHandler.removeCallbacksAndMessages(null);
        sendStateMessage(5);

        try {
            RecordManager.getInstance().stop();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //finish recording
    private void finishRecord(File audioUrl) {
        if (mAudioRecordListener != null) {
            // The long difference is cast to int before the division, giving whole seconds rounded
            // down. For example, a start at 10000 ms and a result at 17900 ms gives 7900 / 1000 =
            // 7.
            int realRecordTime = (int) (SystemClock.elapsedRealtime() - smStartRecTime) / 1000;
            mAudioRecordListener.onFinish(Uri.fromFile(audioUrl), realRecordTime);
        }
    }


    //将事件交给状态处理
    void sendStateMessage(int type) {
        // This does not go through mHandler. The state logic runs synchronously on the calling
        // thread.
        AudioStateMessage message = AudioStateMessage.obtain();
        message.what = type;
        motionEventState.handleMessage(message);
    }

    /**
     * 初始化布局
     */
    private void initView() {
        if (mAudioRecordListener != null) {
            mAudioRecordListener.initTipView();
        }
    }

    /**
     * 超时布局
     */
    private void setTimeoutView(int status) {
        if (mAudioRecordListener != null) {
            mAudioRecordListener.setTimeoutTipView(status);
        }
    }

    /**
     * 正在录音布局
     */
    private void setRecordingView() {
        if (mAudioRecordListener != null) {
            mAudioRecordListener.setRecordingTipView();
        }
    }

    /**
     * 取消布局
     */
    private void setCancelView() {
        if (mAudioRecordListener != null) {
            mAudioRecordListener.setCancelTipView();
        }
    }

    /**
     * destroy tip view
     */
    private void destroyView() {
        Log.d(TAG, "destroyTipView");
        if (mAudioRecordListener != null) {
            mAudioRecordListener.destroyTipView();
        }
    }

    public IAudioRecordListener getAudioRecordListener() {
        return mAudioRecordListener;
    }

    public void setAudioRecordListener(IAudioRecordListener audioRecordListener) {
        mAudioRecordListener = audioRecordListener;
    }

    /**
     * Maps state codes to view callbacks; any code other than 1, 3, 4 or 5 does nothing.
     */
    class MotionEventState extends IAudioState {
        public MotionEventState() {
            Log.d(TAG, "IdleState");
        }

        @Override
        void enter() {
            super.enter();
        }

        @Override
        void handleMessage(AudioStateMessage message) {
            Log.d(TAG, "MotionEventState handleMessage : " + message.what);
            switch (message.what) {
                // Start first resets the tip view through initTipView, then shows the recording
                // tip.
                case 1:  //正在录制
                    initView();
                    setRecordingView();
                    break;
                case 4:  //继续录制
                    setRecordingView();
                    break;
                case 3:  //即将取消
                    setCancelView();
                    break;
                case 5: //结束录制
                    destroyView();
                    break;
            }
        }
    }
}

/*
 * Callbacks a recorder uses to drive its tip view and to report the recording start, volume level
 * and the finished audio's Uri and duration.
 */
package com.eldaza.futang.assistant.module.audio;

import android.net.Uri;

public interface IAudioRecordListener {

    void initTipView();

    void setCancelTipView();

    void setRecordingTipView();

    void destroyTipView();

    void setTimeoutTipView(int counter);

    void setAudioShortTipView();

    void onStartRecord();

    void onAudioDBChanged(int db);

    void onFinish(Uri audioPath, int duration);

}

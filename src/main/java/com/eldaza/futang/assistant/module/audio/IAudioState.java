/*
 * Base state for the audio state machine, where enter is an empty hook that subclasses may
 * override.
 */
package com.eldaza.futang.assistant.module.audio;

public abstract class IAudioState {
    //状态机状态处理
    abstract void handleMessage(AudioStateMessage message);

    void enter() {
    }

}

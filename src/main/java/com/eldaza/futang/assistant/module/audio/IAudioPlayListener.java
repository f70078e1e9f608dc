/*
 * Callbacks for audio playback, each given the path of the file concerned.
 */
package com.eldaza.futang.assistant.module.audio;

public interface IAudioPlayListener {
    void onStart(String path);

    void onStop(String path);

    void onComplete(String path);
}

/*
 * Stand-in for ZlwAudioRecorder's RecordManager (com.zlw.main:recorderlib is served only by JitPack).
 * A device stand-in: there is no microphone here, so a recording is the silence heard between
 * start and stop, written to a real MP3 file of that length.
 */
package com.zlw.main.recorderlib.recorder;

public class RecordConfig {
    public enum RecordFormat {
        MP3("mp3");

        private final String extension;

        RecordFormat(String extension) {
            this.extension = extension;
        }

        public String getExtension() {
            return extension;
        }
    }
}

/*
 * Stand-in for ZlwAudioRecorder's RecordManager (com.zlw.main:recorderlib is served only by JitPack).
 * A device stand-in: there is no microphone here, so a recording is the silence heard between
 * start and stop, written to a real MP3 file of that length.
 */
package com.zlw.main.recorderlib;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.zlw.main.recorderlib.recorder.RecordConfig;
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;
import com.zlw.main.recorderlib.recorder.listener.RecordSoundSizeListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class RecordManager {
    private static final RecordManager sInstance = new RecordManager();
    /** One silent MPEG-1 Layer III frame: 32 kbit/s, 44.1 kHz, mono, 104 bytes, 1152 samples. */
    private static final int FRAME_BYTES = 104;
    private static final double FRAME_MS = 1152 * 1000.0 / 44100;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Application context;
    private RecordConfig.RecordFormat format = RecordConfig.RecordFormat.MP3;
    private RecordResultListener resultListener;
    private RecordSoundSizeListener soundSizeListener;
    private long recordedMs;
    private long startedAt = -1;
    private boolean recording;

    public static RecordManager getInstance() {
        return sInstance;
    }

    /**
     * showLog is ignored here; the library uses it to turn its logging on or off.
     */
    public void init(Application application, boolean showLog) {
        context = application;
    }

    public void changeFormat(RecordConfig.RecordFormat recordFormat) {
        format = recordFormat;
    }

    public void setRecordResultListener(RecordResultListener listener) {
        resultListener = listener;
    }

    public void setRecordSoundSizeListener(RecordSoundSizeListener listener) {
        soundSizeListener = listener;
    }

    public void start() {
        recording = true;
        recordedMs = 0;
        startedAt = SystemClock.uptimeMillis();
        // Reports a level of zero just once; the library keeps reporting microphone levels while
        // recording.
        if (soundSizeListener != null) {
            soundSizeListener.onSoundSize(0);
        }
    }

    public void pause() {
        if (startedAt >= 0) {
            recordedMs += SystemClock.uptimeMillis() - startedAt;
            startedAt = -1;
        }
    }

    public void resume() {
        if (startedAt < 0) {
            startedAt = SystemClock.uptimeMillis();
        }
    }

    public void stop() {
        // as the library: stopping when no recording runs does nothing
        if (!recording) {
            return;
        }
        recording = false;
        pause();
        final File file = write(recordedMs);
        if (resultListener != null && file != null) {
            handler.post(() -> resultListener.onResult(file));
        }
    }

    private File write(long durationMs) {
        File dir = new File(context.getCacheDir(), "record");
        dir.mkdirs();
        File file = new File(dir, "record_" + System.currentTimeMillis() + "." + format.getExtension());
        byte[] frame = new byte[FRAME_BYTES];
        frame[0] = (byte) 0xFF;
        frame[1] = (byte) 0xFB;
        frame[2] = (byte) 0x10;
        frame[3] = (byte) 0xC0;
        try (OutputStream out = new FileOutputStream(file)) {
            // Writes silent frames, not captured audio: 1000 ms gives round(1000 / 26.12) = 38
            // frames.
            for (long i = 0, n = Math.round(durationMs / FRAME_MS); i < n; i++) {
                out.write(frame);
            }
        } catch (IOException e) {
            return null;
        }
        return file;
    }
}

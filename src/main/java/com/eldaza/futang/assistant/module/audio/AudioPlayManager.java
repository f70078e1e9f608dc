package com.eldaza.futang.assistant.module.audio;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;

import java.io.IOException;

/**
 * 语音播放管理（单例）：用MediaPlayer播放网络地址或本地文件，同一时间只播一段。
 * 开始另一段或调用stopPlay时，正在播放的那段回调onStop；
 * 再次点击正在播放的同一段则停止播放。
 */
public class AudioPlayManager {

    private static volatile AudioPlayManager sInstance;
    private MediaPlayer mMediaPlayer;
    private String mPlayingPath;        //正在播放的地址
    private IAudioPlayListener mPlayListener;
    private AudioManager mAudioManager;

    private AudioPlayManager() {
    }

    public static AudioPlayManager getInstance() {
        if (sInstance == null) {
            synchronized (AudioPlayManager.class) {
                if (sInstance == null) {
                    sInstance = new AudioPlayManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * 播放语音
     *
     * @param path     http(s)地址或本地文件路径
     * @param listener 开始、停止、播放完成回调
     */
    public void startPlay(Context context, final String path, final IAudioPlayListener listener) {
        boolean samePath = mMediaPlayer != null && path.equals(mPlayingPath);
        stopPlay();
        if (samePath) {
            return;
        }
        mPlayingPath = path;
        mPlayListener = listener;
        // 播放期间暂时占用音频焦点，其他音乐暂停
        mAudioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        mAudioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);

        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                .build());
        mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
                listener.onStart(path);
            }
        });
        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                release();
                listener.onComplete(path);
            }
        });
        mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                release();
                listener.onStop(path);
                return true;
            }
        });
        try {
            mMediaPlayer.setDataSource(path);
            mMediaPlayer.prepareAsync();
        } catch (IOException | IllegalArgumentException | IllegalStateException e) {
            e.printStackTrace();
            release();
            listener.onStop(path);
        }
    }

    /**
     * 停止播放，正在播放的那段回调onStop
     */
    public void stopPlay() {
        if (mMediaPlayer == null) {
            return;
        }
        IAudioPlayListener listener = mPlayListener;
        String path = mPlayingPath;
        release();
        if (listener != null) {
            listener.onStop(path);
        }
    }

    private void release() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        mPlayingPath = null;
        mPlayListener = null;
        if (mAudioManager != null) {
            mAudioManager.abandonAudioFocus(null);
        }
    }
}

/*
 * Plays the video whose address arrives in the launching intent's "url" extra, using the player
 * view from the layout binding with a standard controller attached. Playback starts as soon as
 * onCreate has set up the views. The pause, resume and destroy callbacks pause, resume and release
 * that same player, so it follows the screen's lifecycle. Back presses go to the player first, and
 * it may consume them.
 */
package com.eldaza.futang.assistant.feature.video;

import android.os.Bundle;

import com.eldaza.futang.assistant.base.BaseActivity;
import com.eldaza.futang.assistant.databinding.ActivityVideoViewBinding;

import xyz.doikki.videocontroller.StandardVideoController;

public class VideoViewActivity extends BaseActivity {
    private ActivityVideoViewBinding binding;
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initViews runs, because initViews reads binding.player.
        binding = ActivityVideoViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();
    }

    @Override
    public void initViews() {
        url = getIntent().getStringExtra("url");
        binding.player.setUrl(url);
        //创建控制器
        StandardVideoController controller = new StandardVideoController(this);
        controller.addDefaultControlComponent("视频播放", false);
        binding.player.setVideoController(controller);
        binding.player.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (binding.player != null) {
            binding.player.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (binding.player != null) {
            binding.player.resume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (binding.player != null) {
            binding.player.release();
        }
    }

    @Override
    public void onBackPressed() {
        //监听视频是否需要回退
        if (binding.player != null) {
            // A true result means the player handled the press itself, so the activity skips the
            // default back handling and stays open.
            if (binding.player.onBackPressed()) {
                return;
            }
        }
        super.onBackPressed();
    }
}

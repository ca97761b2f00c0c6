/*
 * Shows one video full screen. initView hides the status bar and attaches a standard controller to
 * the VideoView. initData then loads the URL from the intent and starts playback, and the
 * lifecycle methods pause, resume and finally release the player.
 */
package com.hl.chat.activity;

import android.view.WindowManager;

import com.hl.chat.R;
import com.hl.chat.base.BaseActivity;

import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * Plays the video of the "videoUrl" extra full screen, with the standard play controls.
 */
public class EnlargeVideoActivity extends BaseActivity {
    private VideoView videoView;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_enlarge_video;
    }

    @Override
    protected void initView() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // initData uses this field, so initView must run before it.
        videoView = findViewById(R.id.video_view);
        StandardVideoController controller = new StandardVideoController(this);
        controller.addDefaultControlComponent("", false);
        // Turns off the controller's rotation with the device, so the screen keeps its
        // orientation.
        controller.setEnableOrientation(false);
        videoView.setVideoController(controller);
    }

    @Override
    protected void initData() {
        videoView.setUrl(getIntent().getStringExtra("videoUrl"));
        videoView.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoView.resume();
    }

    @Override
    protected void onDestroy() {
        // Releases the player before the base class tears the activity down.
        videoView.release();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The controller first leaves its own full-screen or locked state.
        if (!videoView.onBackPressed()) {
            super.onBackPressed();
        }
    }
}

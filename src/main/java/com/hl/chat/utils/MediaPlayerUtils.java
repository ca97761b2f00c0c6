package com.hl.chat.utils;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;

/**
 * Plays one voice clip (URL or file path) right away. Each instance has its own player; playing
 * a new clip stops the previous one of the same instance. getInstance() gives a shared one.
 */
public class MediaPlayerUtils {

    private static MediaPlayerUtils instance;

    private MediaPlayer mediaPlayer;
    private onCompletion completion;

    public static synchronized MediaPlayerUtils getInstance() {
        if (instance == null) {
            instance = new MediaPlayerUtils();
        }
        return instance;
    }

    /**
     * Stops what this instance plays and starts path once it is prepared. An empty path, or one
     * that cannot be opened, plays nothing.
     */
    public synchronized void playMedia(String path) {
        onStop();
        if (TextUtils.isEmpty(path)) {
            return;
        }
        MediaPlayer player = new MediaPlayer();
        try {
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player.setDataSource(path);
            player.setOnPreparedListener(MediaPlayer::start);
            player.setOnErrorListener((mp, what, extra) -> true);
            mediaPlayer = player;
            getCompletion();
            player.prepareAsync();
        } catch (Exception e) {
            player.release();
            mediaPlayer = null;
        }
    }

    /**
     * Hooks the end of the current clip to the listener given with setonCompletion.
     */
    public synchronized void getCompletion() {
        if (mediaPlayer != null) {
            mediaPlayer.setOnCompletionListener(mp -> {
                onCompletion c = completion;
                if (c != null) {
                    c.completion();
                }
            });
        }
    }

    public void setonCompletion(onCompletion completion) {
        this.completion = completion;
    }

    /**
     * Position of the current clip in milliseconds, 0 when nothing is loaded.
     */
    public synchronized long getCurrentPosition() {
        if (mediaPlayer == null) {
            return 0;
        }
        try {
            return mediaPlayer.getCurrentPosition();
        } catch (IllegalStateException e) {
            return 0;
        }
    }

    public synchronized void onPause() {
        if (mediaPlayer != null) {
            try {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                }
            } catch (IllegalStateException ignored) {
            }
        }
    }

    /**
     * Stops and frees the player of this instance.
     */
    public synchronized void onStop() {
        if (mediaPlayer != null) {
            try {
                mediaPlayer.stop();
            } catch (IllegalStateException ignored) {
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    public interface onCompletion {
        void completion();
    }
}

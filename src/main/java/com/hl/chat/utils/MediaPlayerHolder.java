/*
 * Drives a single Android MediaPlayer through load, prepare, play, pause, seek, reset and release,
 * and mirrors each change to one PlaybackInfoListener. prepared is the shared gate: only the
 * prepare callback sets it, and load, reset, release and errors clear it, so play, pause, seekTo
 * and isPlaying do nothing without it. A main-thread Handler reposts positionTask while the player
 * is playing, and each path that stops playback removes the task first so no stale update runs.
 */
package com.hl.chat.utils;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

/**
 * One MediaPlayer for a list of voice clips. loadMedia prepares asynchronously and reports
 * PLAYSTATUS4 when the clip is ready (callers then call play()); while playing the position is
 * reported once a second. After release() the next loadMedia creates a new player. Callbacks
 * arrive on the main thread.
 */
public class MediaPlayerHolder implements PlayerAdapterListener {

    /** Idle: nothing loaded, or reset. */
    public static final int PLAYSTATUS0 = 0;
    /** Playing. */
    public static final int PLAYSTATUS1 = 1;
    /** Paused. */
    public static final int PLAYSTATUS2 = 2;
    /** The clip could not be loaded or played. */
    public static final int PLAYSTATUS3 = 3;
    /** Prepared and ready to play. */
    public static final int PLAYSTATUS4 = 4;

    private static final int POSITION_INTERVAL_MS = 1000;

    private MediaPlayer mMediaPlayer;
    private PlaybackInfoListener mPlaybackInfoListener;
    /**
     * Guards the MediaPlayer calls that need a prepared player, since those calls are not valid
     * before prepare finishes.
     */
    private boolean prepared;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable positionTask = new Runnable() {
        @Override
        public void run() {
            // The task stops rescheduling itself once the player is gone, unprepared or no longer
            // playing, so removeCallbacks is the only other way it ends.
            if (mMediaPlayer != null && prepared && mMediaPlayer.isPlaying()) {
                if (mPlaybackInfoListener != null) {
                    mPlaybackInfoListener.onPositionChanged(mMediaPlayer.getCurrentPosition());
                }
                handler.postDelayed(this, POSITION_INTERVAL_MS);
            }
        }
    };

    public void setmPlaybackInfoListener(PlaybackInfoListener listener) {
        mPlaybackInfoListener = listener;
    }

    private void initializeMediaPlayer() {
        // One player is reused across clips; only release() sets it to null, so the next load
        // builds a new one.
        if (mMediaPlayer != null) {
            return;
        }
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mMediaPlayer.setOnPreparedListener(mp -> medisaPreparedCompled());
        mMediaPlayer.setOnCompletionListener(mp -> {
            stopPositionUpdates();
            if (mPlaybackInfoListener != null) {
                // Reporting the full duration on completion lets a progress display reach its end,
                // since the last periodic update may be up to a second earlier.
                mPlaybackInfoListener.onPositionChanged(mp.getDuration());
                mPlaybackInfoListener.onStateChanged(PLAYSTATUS0);
                mPlaybackInfoListener.onPlaybackCompleted();
            }
        });
        mMediaPlayer.setOnErrorListener((mp, what, extra) -> {
            fail();
            // Returning true marks the error handled, so MediaPlayer does not also call the
            // completion listener.
            return true;
        });
    }

    @Override
    public void loadMedia(String resourceId) {
        initializeMediaPlayer();
        // Cleared before the new source is set, so play or seek during the asynchronous prepare is
        // ignored.
        prepared = false;
        try {
            mMediaPlayer.setDataSource(resourceId);
            mMediaPlayer.prepareAsync();
        } catch (Exception e) {
            fail();
        }
    }

    @Override
    public void medisaPreparedCompled() {
        prepared = true;
        if (mPlaybackInfoListener != null) {
            mPlaybackInfoListener.onTotalDuration(mMediaPlayer.getDuration());
            mPlaybackInfoListener.onStateChanged(PLAYSTATUS4);
        }
    }

    @Override
    public void release() {
        stopPositionUpdates();
        prepared = false;
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    @Override
    public boolean isPlaying() {
        return mMediaPlayer != null && prepared && mMediaPlayer.isPlaying();
    }

    @Override
    public void play() {
        if (mMediaPlayer != null && prepared && !mMediaPlayer.isPlaying()) {
            mMediaPlayer.start();
            notifyState(PLAYSTATUS1);
            // Removing any pending task before posting keeps a single position loop running.
            stopPositionUpdates();
            handler.post(positionTask);
        }
    }

    @Override
    public void reset() {
        stopPositionUpdates();
        prepared = false;
        if (mMediaPlayer != null) {
            mMediaPlayer.reset();
            notifyState(PLAYSTATUS0);
        }
    }

    @Override
    public void pause() {
        if (isPlaying()) {
            mMediaPlayer.pause();
            stopPositionUpdates();
            notifyState(PLAYSTATUS2);
        }
    }

    @Override
    public void seekTo(int position) {
        if (mMediaPlayer != null && prepared) {
            mMediaPlayer.seekTo(position);
        }
    }

    /**
     * reset puts the player back in its idle state, so a later loadMedia can set a new data
     * source.
     */
    private void fail() {
        stopPositionUpdates();
        prepared = false;
        if (mMediaPlayer != null) {
            mMediaPlayer.reset();
        }
        notifyState(PLAYSTATUS3);
    }

    private void notifyState(int state) {
        if (mPlaybackInfoListener != null) {
            mPlaybackInfoListener.onStateChanged(state);
        }
    }

    private void stopPositionUpdates() {
        handler.removeCallbacks(positionTask);
    }
}

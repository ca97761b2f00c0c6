/*
 * Plays a single song in a bound service and lets the bound client control it. play releases any
 * earlier player, picks the source, and prepares a new MediaPlayer in the background. The
 * prepared-listener starts playback, and completion or any failure calls stop. The player, the
 * current song and the prepared flag are shared state that stop resets together.
 */
package com.hl.chat.PlayMusic;

import android.app.Service;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;

/**
 * Plays one song at a time with MediaPlayer: a bound client controls it through
 * {@link MusicServiceBinder}.
 */
public class MusicService extends Service {

    private static final String TAG = "MusicService";
    private final MusicServiceBinder binder = new MusicServiceBinder();
    private MediaPlayer player;
    private PlayingMusic current;
    /**
     * True only between the prepared callback and the next stop. playOrPause and isPlaying check
     * it because start, pause and isPlaying are not valid on a MediaPlayer that is still
     * preparing.
     */
    private boolean prepared;

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        // Releases the native player when the service goes away, so nothing keeps playing.
        binder.stop();
        super.onDestroy();
    }

    public class MusicServiceBinder extends Binder {

        /**
         * Plays the song from its local path, or else from its online link, once it is prepared.
         */
        public void play(PlayingMusic music) {
            // Ensures one MediaPlayer at a time and clears current, so a song without any source
            // leaves nothing current.
            stop();
            // A non-empty local path wins; the online link is used only when the path is null or
            // empty.
            String source = !TextUtils.isEmpty(music.path) ? music.path : music.songUrl;
            if (TextUtils.isEmpty(source)) {
                return;
            }
            current = music;
            player = new MediaPlayer();
            player.setAudioAttributes(new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build());
            // Playback begins here, asynchronously, not when play returns, so isPlaying stays
            // false until this runs.
            player.setOnPreparedListener(mp -> {
                prepared = true;
                mp.start();
            });
            // Ending a song clears current, so getCurrentMusic returns null afterwards.
            player.setOnCompletionListener(mp -> stop());
            try {
                player.setDataSource(source);
                player.prepareAsync();
            } catch (IOException | IllegalStateException e) {
                Log.e(TAG, "cannot play " + source, e);
                stop();
            }
        }

        /**
         * Pauses a playing song, or resumes a paused one.
         */
        public void playOrPause() {
            if (player == null || !prepared) {
                return;
            }
            if (player.isPlaying()) {
                player.pause();
            } else {
                player.start();
            }
        }

        /**
         * Can be called any number of times; with no player it only resets the flags.
         */
        public void stop() {
            if (player != null) {
                player.release();
                player = null;
            }
            prepared = false;
            current = null;
        }

        public boolean isPlaying() {
            return player != null && prepared && player.isPlaying();
        }

        public PlayingMusic getCurrentMusic() {
            return current;
        }
    }
}

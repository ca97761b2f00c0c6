// Stand-in for TRTC's com.tencent.liteav.audio.TXAudioEffectManager (background music), written from this app's calls.
// Nothing is heard: playback is a timer on the main looper that keeps each track's state and reports
// onStart, onPlayProgress and onComplete to the track's observer.
package com.tencent.liteav.audio;

import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TXAudioEffectManager {
    /** onStart error code when the file's duration can't be read. */
    public static final int ERR_OPEN_FAILED = -4001;
    private static final long TICK_MS = 500;

    public static class AudioMusicParam {
        public int id;
        public String path;
        public int loopCount;
        public boolean publish;
        public boolean isShortFile;
        public long startTimeMS;
        public long endTimeMS;

        public AudioMusicParam(int id, String path) {
            this.id = id;
            this.path = path;
        }
    }

    public interface TXMusicPlayObserver {
        void onStart(int id, int errCode);

        void onPlayProgress(int id, long curPtsMS, long durationMS);

        void onComplete(int id, int errCode);
    }

    private static class Music {
        AudioMusicParam param;
        TXMusicPlayObserver observer;
        int playoutVolume = 100;
        int publishVolume = 100;
        float pitch;
        int token;
        boolean playing;
        boolean paused;
        int loopsLeft;
        long durationMs;
        long posMs;
        long lastMs;

        void advance(long now) {
            if (playing && !paused) {
                posMs += now - lastMs;
            }
            lastMs = now;
        }
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final ExecutorService io = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "TXAudioEffectManager");
        t.setDaemon(true);
        return t;
    });
    private final Map<Integer, Music> musics = new HashMap<>();
    private final Runnable tick = this::tick;
    private int voiceCaptureVolume = 100;

    private synchronized Music music(int id) {
        Music m = musics.get(id);
        if (m == null) {
            m = new Music();
            musics.put(id, m);
        }
        return m;
    }

    /** Reads the duration (off the main thread), then starts the track; onStart reports the outcome. */
    public boolean startPlayMusic(AudioMusicParam param) {
        if (param == null) {
            return false;
        }
        final Music m = music(param.id);
        final int token;
        synchronized (this) {
            m.playing = false;
            m.param = param;
            token = ++m.token;
        }
        io.execute(() -> {
            long d = getMusicDurationInMS(param.path);
            main.post(() -> started(m, token, d));
        });
        return true;
    }

    private void started(Music m, int token, long duration) {
        int id = m.param.id;
        synchronized (this) {
            if (m.token != token) {
                return;
            }
            if (duration > 0) {
                long end = m.param.endTimeMS > 0 ? Math.min(m.param.endTimeMS, duration) : duration;
                m.durationMs = end;
                m.posMs = Math.max(0, Math.min(m.param.startTimeMS, end));
                m.loopsLeft = m.param.loopCount;
                m.paused = false;
                m.playing = true;
                m.lastMs = SystemClock.uptimeMillis();
            }
        }
        if (m.observer != null) {
            m.observer.onStart(id, duration > 0 ? 0 : ERR_OPEN_FAILED);
        }
        main.removeCallbacks(tick);
        main.postDelayed(tick, TICK_MS);
    }

    private void tick() {
        long now = SystemClock.uptimeMillis();
        boolean any = false;
        Map<Integer, Music> copy;
        synchronized (this) {
            copy = new HashMap<>(musics);
        }
        for (Map.Entry<Integer, Music> e : copy.entrySet()) {
            Music m = e.getValue();
            boolean completed = false;
            long pos;
            synchronized (this) {
                if (!m.playing) {
                    continue;
                }
                m.advance(now);
                if (m.posMs >= m.durationMs) {
                    if (m.loopsLeft > 0) {
                        m.loopsLeft--;
                        m.posMs = Math.max(0, m.param.startTimeMS);
                    } else {
                        m.posMs = m.durationMs;
                        m.playing = false;
                        completed = true;
                    }
                }
                pos = m.posMs;
                any |= m.playing;
            }
            if (m.observer != null) {
                m.observer.onPlayProgress(e.getKey(), pos, m.durationMs);
                if (completed) {
                    m.observer.onComplete(e.getKey(), 0);
                }
            }
        }
        if (any) {
            main.postDelayed(tick, TICK_MS);
        }
    }

    /** Stops the track without onComplete. */
    public synchronized void stopPlayMusic(int id) {
        Music m = musics.get(id);
        if (m != null) {
            m.token++;
            m.playing = false;
        }
    }

    public synchronized void pausePlayMusic(int id) {
        Music m = musics.get(id);
        if (m != null && m.playing) {
            m.advance(SystemClock.uptimeMillis());
            m.paused = true;
        }
    }

    public synchronized void resumePlayMusic(int id) {
        Music m = musics.get(id);
        if (m != null && m.playing && m.paused) {
            m.lastMs = SystemClock.uptimeMillis();
            m.paused = false;
        }
    }

    public synchronized void seekMusicToPosInMS(int id, int pts) {
        Music m = musics.get(id);
        if (m != null && m.playing) {
            m.advance(SystemClock.uptimeMillis());
            m.posMs = Math.max(0, Math.min(pts, m.durationMs));
        }
    }

    public synchronized void setMusicObserver(int id, TXMusicPlayObserver observer) {
        music(id).observer = observer;
    }

    /**
     * Volume and pitch values (here and in the two setters around this one) are only stored;
     * nothing in this stub reads them. In TRTC they change the music's local volume, its volume
     * for remote users, and its pitch.
     */
    public synchronized void setMusicPlayoutVolume(int id, int volume) {
        music(id).playoutVolume = volume;
    }

    public synchronized void setMusicPublishVolume(int id, int volume) {
        music(id).publishVolume = volume;
    }

    public synchronized void setMusicPitch(int id, float pitch) {
        music(id).pitch = pitch;
    }

    /**
     * Only stored and never read here, whereas TRTC applies it to the microphone's capture volume.
     */
    public synchronized void setVoiceCaptureVolume(int volume) {
        voiceCaptureVolume = volume;
    }

    /** The file's or URL's duration read with MediaMetadataRetriever, or 0 when it can't be read. Blocks. */
    public long getMusicDurationInMS(String path) {
        if (path == null || path.isEmpty()) {
            return 0;
        }
        MediaMetadataRetriever r = new MediaMetadataRetriever();
        try {
            if (path.startsWith("http://") || path.startsWith("https://")) {
                r.setDataSource(path, new HashMap<>());
            } else {
                r.setDataSource(path);
            }
            String d = r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return d == null ? 0 : Long.parseLong(d);
        } catch (Exception e) {
            return 0;
        } finally {
            try {
                r.release();
            } catch (Exception ignored) {
            }
        }
    }
}

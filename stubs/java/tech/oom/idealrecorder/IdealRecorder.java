// Stand-in for IdealRecorder (tech.oom.idealrecorder), written from this app's calls: a microphone that hears silence.
package tech.oom.idealrecorder;

import android.content.Context;
import android.media.AudioFormat;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Records from a silent microphone: while recording it delivers zero-valued PCM chunks and a
 * volume of 0, and on stop (or when the maximum time is reached) it writes a PCM WAV file of the
 * recorded length, in the configured format, at the record path. Callbacks run on the main thread.
 */
public class IdealRecorder {
    private static final long CHUNK_MILLIS = 100L;
    private static final IdealRecorder INSTANCE = new IdealRecorder();

    private Context context;
    private String recordFilePath;
    private RecordConfig config = new RecordConfig();
    private long maxRecordTime = 6000L;
    private long volumeInterval = 200L;
    private StatusListener statusListener;
    private volatile Thread recordThread;

    public static IdealRecorder getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public IdealRecorder setRecordFilePath(String path) {
        recordFilePath = path;
        return this;
    }

    public IdealRecorder setRecordConfig(RecordConfig config) {
        this.config = config != null ? config : new RecordConfig();
        return this;
    }

    public IdealRecorder setMaxRecordTime(long millis) {
        maxRecordTime = millis;
        return this;
    }

    public IdealRecorder setVolumeInterval(long millis) {
        volumeInterval = Math.max(100L, millis);
        return this;
    }

    public IdealRecorder setStatusListener(StatusListener listener) {
        statusListener = listener;
        return this;
    }

    public boolean isRecording() {
        return recordThread != null;
    }

    /** Starts recording; false if a recording is already running. */
    public synchronized boolean start() {
        if (recordThread != null) return false;
        final StatusListener listener = statusListener;
        final RecordConfig cfg = config;
        final String path = recordFilePath;
        final long max = maxRecordTime;
        final long volumeEvery = volumeInterval;
        Thread thread = new Thread(() -> record(listener, cfg, path, max, volumeEvery), "IdealRecorder");
        thread.setDaemon(true);
        recordThread = thread;
        post(listener, () -> listener.onStartRecording());
        thread.start();
        return true;
    }

    /** Ends the recording; the file and onStopRecording follow on the main thread. */
    public synchronized void stop() {
        Thread thread = recordThread;
        if (thread != null) thread.interrupt();
    }

    /**
     * Nothing here opens the microphone: cfg.audioSource is never read and the loop only sleeps,
     * whereas IdealRecorder reads samples through an AudioRecord opened with that source. No path
     * in this stub calls onRecordError, though IdealRecorder reports recording failures through
     * it.
     */
    private void record(StatusListener listener, RecordConfig cfg, String path, long max, long volumeEvery) {
        long startNanos = System.nanoTime();
        long sinceVolume = 0;
        int samplesPerChunk = (int) (cfg.sampleRate * cfg.channels() * CHUNK_MILLIS / 1000L);
        long elapsed;
        while (true) {
            try {
                Thread.sleep(CHUNK_MILLIS);
            } catch (InterruptedException e) {
                elapsed = Math.min(max, (System.nanoTime() - startNanos) / 1_000_000L);
                break;
            }
            elapsed = (System.nanoTime() - startNanos) / 1_000_000L;
            if (elapsed >= max) {
                elapsed = max;
                break;
            }
            final short[] chunk = new short[samplesPerChunk];
            post(listener, () -> listener.onRecordData(chunk, chunk.length));
            sinceVolume += CHUNK_MILLIS;
            if (sinceVolume >= volumeEvery) {
                sinceVolume = 0;
                post(listener, () -> listener.onVoiceVolume(0));
            }
        }
        String error = null;
        if (path != null) {
            try {
                writeSilentWav(new File(path), cfg, elapsed);
            } catch (IOException e) {
                error = e.getMessage() != null ? e.getMessage() : e.toString();
            }
        }
        synchronized (this) {
            recordThread = null;
        }
        final String saveError = error;
        post(listener, () -> {
            if (path != null) {
                if (saveError == null) listener.onFileSaveSuccess(path);
                else listener.onFileSaveFailed(saveError);
            }
            listener.onStopRecording();
        });
    }

    private static void writeSilentWav(File file, RecordConfig cfg, long millis) throws IOException {
        File dir = file.getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
        int channels = cfg.channels();
        int bytesPerSample = cfg.audioFormat == AudioFormat.ENCODING_PCM_8BIT ? 1 : 2;
        long frames = cfg.sampleRate * millis / 1000L;
        long dataSize = frames * channels * bytesPerSample;
        try (OutputStream out = new BufferedOutputStream(new FileOutputStream(file))) {
            out.write(new byte[]{'R', 'I', 'F', 'F'});
            le(out, 36 + dataSize, 4);
            out.write(new byte[]{'W', 'A', 'V', 'E', 'f', 'm', 't', ' '});
            le(out, 16, 4);
            le(out, 1, 2);
            le(out, channels, 2);
            le(out, cfg.sampleRate, 4);
            le(out, (long) cfg.sampleRate * channels * bytesPerSample, 4);
            le(out, channels * bytesPerSample, 2);
            le(out, bytesPerSample * 8, 2);
            out.write(new byte[]{'d', 'a', 't', 'a'});
            le(out, dataSize, 4);
            // Silence is 0 for 16-bit samples and 128 for unsigned 8-bit samples.
            byte[] block = new byte[8192];
            if (bytesPerSample == 1) java.util.Arrays.fill(block, (byte) 128);
            for (long left = dataSize; left > 0; left -= block.length) out.write(block, 0, (int) Math.min(left, block.length));
        }
    }

    private static void le(OutputStream out, long value, int bytes) throws IOException {
        for (int i = 0; i < bytes; i++) out.write((int) (value >>> (8 * i)) & 0xff);
    }

    private void post(StatusListener listener, Runnable r) {
        if (listener != null) new Handler(Looper.getMainLooper()).post(r);
    }

    /** Audio source, sample rate, channel configuration and encoding of a recording. */
    public static class RecordConfig {
        public int audioSource = MediaRecorder.AudioSource.MIC;
        public int sampleRate = 16000;
        public int channelConfig = AudioFormat.CHANNEL_IN_MONO;
        public int audioFormat = AudioFormat.ENCODING_PCM_16BIT;

        public RecordConfig() {
        }

        public RecordConfig(int audioSource, int sampleRate, int channelConfig, int audioFormat) {
            this.audioSource = audioSource;
            this.sampleRate = sampleRate;
            this.channelConfig = channelConfig;
            this.audioFormat = audioFormat;
        }

        int channels() {
            return channelConfig == AudioFormat.CHANNEL_IN_STEREO ? 2 : 1;
        }
    }
}

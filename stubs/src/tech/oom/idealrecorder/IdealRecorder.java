// Stand-in for IdealRecorder's tech.oom.idealrecorder.IdealRecorder (no registry serves IdealRecorder): records 16-bit PCM with
// android.media.AudioRecord on a worker thread, reports the data and, every volume interval, the volume in dB, stops on stop()
// or after the maximum time, and writes a WAV file at the path set (reported with its length in whole seconds). Listener calls
// run on the main thread.
package tech.oom.idealrecorder;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class IdealRecorder {
    public static final int ERROR_INIT = 1;
    public static final int ERROR_READ = 2;

    public static class RecordConfig {
        final int audioSource, sampleRate, channelConfig, audioFormat;

        public RecordConfig(int audioSource, int sampleRate, int channelConfig, int audioFormat) {
            this.audioSource = audioSource;
            this.sampleRate = sampleRate;
            this.channelConfig = channelConfig;
            this.audioFormat = audioFormat;
        }
    }

    private static final IdealRecorder INSTANCE = new IdealRecorder();
    private final Handler main = new Handler(Looper.getMainLooper());
    private Context context;
    private RecordConfig config = new RecordConfig(1, 16000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
    private String filePath;
    private long maxRecordTime = 6000;
    private long volumeInterval = 200;
    private StatusListener listener;
    private volatile boolean recording;

    public static IdealRecorder getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public IdealRecorder setRecordFilePath(String path) {
        filePath = path;
        return this;
    }

    public IdealRecorder setRecordConfig(RecordConfig config) {
        this.config = config;
        return this;
    }

    public IdealRecorder setMaxRecordTime(long ms) {
        maxRecordTime = ms;
        return this;
    }

    public IdealRecorder setVolumeInterval(long ms) {
        volumeInterval = ms;
        return this;
    }

    public IdealRecorder setStatusListener(StatusListener listener) {
        this.listener = listener;
        return this;
    }

    /** Starts recording; false when already recording. */
    public synchronized boolean start() {
        // The context from init is never used to check the record-audio permission, so only a
        // recording already running makes this return false, whereas IdealRecorder checks that
        // permission before it starts.
        if (recording) return false;
        recording = true;
        final RecordConfig c = config;
        final String path = filePath;
        final long max = maxRecordTime, interval = volumeInterval;
        final StatusListener l = listener;
        new Thread(() -> record(c, path, max, interval, l), "IdealRecorder").start();
        return true;
    }

    public void stop() {
        recording = false;
    }

    public boolean isRecording() {
        return recording;
    }

    @SuppressWarnings("MissingPermission")
    private void record(RecordConfig c, String path, long max, long interval, StatusListener l) {
        int channels = c.channelConfig == AudioFormat.CHANNEL_IN_STEREO ? 2 : 1;
        int minBuf = AudioRecord.getMinBufferSize(c.sampleRate, c.channelConfig, c.audioFormat);
        AudioRecord ar = null;
        RandomAccessFile out = null;
        long samples = 0;
        boolean failed = false;
        try {
            ar = new AudioRecord(c.audioSource, c.sampleRate, c.channelConfig, c.audioFormat, Math.max(minBuf, 2048) * 2);
            if (ar.getState() != AudioRecord.STATE_INITIALIZED) throw new IllegalStateException("AudioRecord not initialized");
            if (path != null) {
                out = new RandomAccessFile(path, "rw");
                out.setLength(0);
                out.write(new byte[44]);
            }
            ar.startRecording();
            post(l, () -> l.onStartRecording());
            short[] buf = new short[Math.max(minBuf, 2048) / 2];
            ByteBuffer bytes = ByteBuffer.allocate(buf.length * 2).order(ByteOrder.LITTLE_ENDIAN);
            long t0 = SystemClock.elapsedRealtime(), lastVolume = 0;
            double sumSq = 0;
            int count = 0;
            while (recording) {
                int n = ar.read(buf, 0, buf.length);
                if (n < 0) {
                    failed = true;
                    final int code = n;
                    post(l, () -> l.onRecordError(ERROR_READ, "read error " + code));
                    break;
                }
                samples += n;
                for (int i = 0; i < n; i++) sumSq += (double) buf[i] * buf[i];
                count += n;
                final short[] data = java.util.Arrays.copyOf(buf, n);
                post(l, () -> l.onRecordData(data, n));
                if (out != null) {
                    bytes.clear();
                    for (int i = 0; i < n; i++) bytes.putShort(buf[i]);
                    out.write(bytes.array(), 0, n * 2);
                }
                long audioMs = samples * 1000 / ((long) c.sampleRate * channels);
                if (audioMs - lastVolume >= interval && count > 0) {
                    lastVolume = audioMs;
                    final int db = (int) (10 * Math.log10(Math.max(1, sumSq / count)));
                    sumSq = 0;
                    count = 0;
                    post(l, () -> l.onVoiceVolume(db));
                }
                if (audioMs >= max) break;
                // A microphone delivers in real time: a source that answers at once is held to that pace (a plain
                // wait: SystemClock.sleep would move a host's simulated clock on instead of waiting for it).
                long ahead = audioMs - (SystemClock.elapsedRealtime() - t0);
                if (ahead > 0) Thread.sleep(ahead);
            }
        } catch (Exception e) {
            failed = true;
            final String msg = String.valueOf(e.getMessage());
            post(l, () -> l.onRecordError(ERROR_INIT, msg));
        } finally {
            recording = false;
            if (ar != null) {
                try {
                    ar.stop();
                } catch (Exception ignored) {
                }
                ar.release();
            }
        }
        if (out != null) {
            final long seconds = (samples * 1000 / ((long) c.sampleRate * channels) + 500) / 1000;
            try {
                writeWavHeader(out, samples * 2, c.sampleRate, channels);
                out.close();
                if (failed) post(l, () -> l.onFileSaveFailed("recording failed"));
                else post(l, () -> l.onFileSaveSuccess(path, seconds));
            } catch (IOException e) {
                post(l, () -> l.onFileSaveFailed(String.valueOf(e.getMessage())));
            }
        }
        post(l, () -> l.onStopRecording());
    }

    private static void writeWavHeader(RandomAccessFile f, long dataLen, int rate, int channels) throws IOException {
        ByteBuffer h = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        h.put("RIFF".getBytes()).putInt((int) (dataLen + 36)).put("WAVE".getBytes()).put("fmt ".getBytes())
                .putInt(16).putShort((short) 1).putShort((short) channels).putInt(rate).putInt(rate * channels * 2)
                .putShort((short) (channels * 2)).putShort((short) 16).put("data".getBytes()).putInt((int) dataLen);
        f.seek(0);
        f.write(h.array());
    }

    private void post(StatusListener l, Runnable r) {
        if (l != null) main.post(r);
    }
}

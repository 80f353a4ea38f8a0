// Part of the stand-in for the Youdao SDK (vendor library, not on a registry):
// records 16-bit PCM with android.media.AudioRecord on its own thread, hands each frame to the listener and writes the whole
// recording to a WAV file; start and stop may be repeated (each start writes the file anew).
package com.youdao.audio.recorder;

import android.media.AudioFormat;
import android.media.AudioRecord;

import com.youdao.audio.common.AudioChunkWrapper;
import com.youdao.audio.common.SilenceMode;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class AudioDefaultWavFileRecorder {
    public static final int ERROR_INIT = 1, ERROR_READ = 2, ERROR_FILE = 3;
    private final AudioRecordConfig config;
    private final File wavFile;
    private final OnAudioRecordListener listener;
    private volatile boolean recording;

    public AudioDefaultWavFileRecorder(AudioRecordConfig config, File wavFile, SilenceDetectorConfig silenceConfig,
                                       SilenceMode silenceMode, File cacheDir, OnAudioRecordListener listener) {
        this.config = config;
        this.wavFile = wavFile;
        this.listener = listener;
        listener.onReady();
    }

    public synchronized void start() {
        if (recording) return;
        recording = true;
        new Thread(this::record, "youdao-recorder").start();
    }

    public void stop() {
        recording = false;
    }

    @SuppressWarnings("MissingPermission")
    private void record() {
        int channels = config.channelConfig == AudioFormat.CHANNEL_IN_STEREO ? 2 : 1;
        int frame = Math.max(config.frameBytes, 640) / 2 * 2;
        AudioRecord ar = null;
        long bytes = 0;
        try (RandomAccessFile out = new RandomAccessFile(wavFile, "rw")) {
            out.setLength(0);
            out.write(new byte[44]);
            ar = new AudioRecord(config.audioSource, config.sampleRate, config.channelConfig, config.audioFormat,
                    Math.max(AudioRecord.getMinBufferSize(config.sampleRate, config.channelConfig, config.audioFormat), frame * 2));
            if (ar.getState() != AudioRecord.STATE_INITIALIZED) {
                listener.onError(ERROR_INIT);
                return;
            }
            ar.startRecording();
            listener.onStart();
            byte[] buf = new byte[frame];
            long t0 = System.nanoTime();
            while (recording) {
                int n = ar.read(buf, 0, buf.length);
                if (n < 0) {
                    listener.onError(ERROR_READ);
                    break;
                }
                out.write(buf, 0, n);
                bytes += n;
                byte[] chunk = new byte[n];
                System.arraycopy(buf, 0, chunk, 0, n);
                listener.onAudioFrameRecorded(new AudioChunkWrapper(chunk));
                // A microphone delivers in real time: a source that answers at once is held to that pace (a plain
                // wait on the real clock: SystemClock would move a host's simulated clock on instead of waiting for it).
                long ahead = bytes * 1000 / (2L * channels * config.sampleRate) - (System.nanoTime() - t0) / 1_000_000;
                if (ahead > 0) {
                    try {
                        Thread.sleep(ahead);
                    } catch (InterruptedException e) {
                        break;
                    }
                }
            }
            ByteBuffer h = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
            h.put("RIFF".getBytes()).putInt((int) (bytes + 36)).put("WAVE".getBytes()).put("fmt ".getBytes()).putInt(16)
                    .putShort((short) 1).putShort((short) channels).putInt(config.sampleRate).putInt(config.sampleRate * channels * 2)
                    .putShort((short) (channels * 2)).putShort((short) 16).put("data".getBytes()).putInt((int) bytes);
            out.seek(0);
            out.write(h.array());
        } catch (IOException e) {
            listener.onError(ERROR_FILE);
        } catch (RuntimeException e) {
            listener.onError(ERROR_INIT);
        } finally {
            recording = false;
            if (ar != null) {
                try {
                    ar.stop();
                } catch (RuntimeException ignored) {
                }
                ar.release();
            }
            listener.onStop();
        }
    }
}

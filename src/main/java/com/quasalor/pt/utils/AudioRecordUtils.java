/*
 * Samples the microphone on a background thread, turns each read into a decibel figure and feeds
 * it to a WaveLineView on the UI thread about ten times a second. getNoiseLevel starts one
 * recording, and stopAnd ends it by clearing isGetVoiceRun. The loop also ends when mAudioRecord
 * points at another recorder. The worker thread stops and releases its own AudioRecord.
 */
package com.quasalor.pt.utils;

import android.app.Activity;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.util.Log;

import jaygoo.widget.wlv.WaveLineView;

public class AudioRecordUtils {

    private WaveLineView viewLine;
    //采样频率
    final static int SAMPLE_RATE_IN_HZ = 8000;
    static final int BUFFER_SIZE = AudioRecord.getMinBufferSize(SAMPLE_RATE_IN_HZ,
            AudioFormat.CHANNEL_IN_DEFAULT, AudioFormat.ENCODING_PCM_16BIT);
    volatile AudioRecord mAudioRecord;
    /**
     * Volatile, so a stopAnd call on another thread is seen by the worker loop on its next check.
     */
    public volatile boolean isGetVoiceRun;
    Object mLock = new Object();
    private Activity activity;

    public AudioRecordUtils(Activity activity, WaveLineView viewLine) {
        this.viewLine = viewLine;
        this.activity = activity;
    }

    public void getNoiseLevel() {
        viewLine.startAnim();
        // A call made while a recording runs leaves that recording alone and returns after
        // starting the animation.
        if (isGetVoiceRun) {
            Log.e("zsy","还在录着呢");
            return;
        }
        final AudioRecord record = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE_IN_HZ,
                AudioFormat.CHANNEL_IN_DEFAULT, AudioFormat.ENCODING_PCM_16BIT, BUFFER_SIZE);
        mAudioRecord = record;
        isGetVoiceRun = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                record.startRecording();
                short[] buffer = new short[BUFFER_SIZE];
                while (isGetVoiceRun && mAudioRecord == record) {
                    //r是实际读取的数据长度
                    int r = record.read(buffer, 0, BUFFER_SIZE);
                    long v = 0;
                    // 将 buffer 内容取出，进行平方和运算
                    for (int i = 0; i < r; i++) {
                        // Each square is at most 32768 squared, which fits in an int, and the
                        // running sum is kept in a long.
                        v += buffer[i] * buffer[i];
                    }
                    // 平方和除以读取长度，得到音量大小。
                    double mean = r > 0 ? v / (double) r : 0;
                    double volume = 10 * Math.log10(mean);
                    // 大概一秒十次
                    synchronized (mLock) {
                        try {
                            // Nothing in this class calls notify, so this acts as a 100 ms pause
                            // that paces the loop.
                            mLock.wait(100);

                            if (r > 0) activity. runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Maps decibels to the view's volume: a mean square of
                                    // 1,000,000 gives 60 dB, and (60 - 40) * 4 = 80.
                                    double db = (volume - 40) * 4;
                                    viewLine.setVolume((int) db);
                                }
                            });

                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
                record.stop();
                record.release();
                synchronized (mLock) {
                    // Clears the field only if no newer recorder has replaced it.
                    if (mAudioRecord == record) {
                        mAudioRecord = null;
                    }
                }
            }
        }).start();
    }

    public void stopAnd() {
        isGetVoiceRun = false;
    }
}

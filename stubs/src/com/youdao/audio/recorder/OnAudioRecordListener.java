// Part of the stand-in for the Youdao SDK (vendor library, not on a registry):
// what a recorder reports (on its recording thread).
package com.youdao.audio.recorder;

import com.youdao.audio.common.AudioChunkWrapper;

public interface OnAudioRecordListener {
    void onReady();

    void onAudioFrameRecorded(AudioChunkWrapper audioFrame);

    void onSilence(long silenceTimeInMills);

    void onStart();

    void onStop();

    void onRelease();

    void onError(int code);
}

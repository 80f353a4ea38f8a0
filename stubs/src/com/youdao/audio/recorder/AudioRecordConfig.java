// Part of the stand-in for the Youdao SDK (vendor library, not on a registry):
// recording settings: source, channel mask, sample rate, PCM encoding and the size of a frame in bytes.
package com.youdao.audio.recorder;

public final class AudioRecordConfig {
    final int audioSource, channelConfig, sampleRate, audioFormat, frameBytes;

    public AudioRecordConfig(int audioSource, int channelConfig, int sampleRate, int audioFormat, int frameBytes) {
        this.audioSource = audioSource;
        this.channelConfig = channelConfig;
        this.sampleRate = sampleRate;
        this.audioFormat = audioFormat;
        this.frameBytes = frameBytes;
    }
}

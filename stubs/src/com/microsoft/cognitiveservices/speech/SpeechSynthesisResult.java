// Part of the stand-in for the Azure Speech SDK (com.microsoft.cognitiveservices.speech; the served SDK needs native code and Azure's servers):
// the outcome of speaking a text, with the length of the audio it made.
package com.microsoft.cognitiveservices.speech;

public final class SpeechSynthesisResult implements AutoCloseable {
    private final ResultReason reason;
    private final long audioDurationMs;
    final CancellationReason cancellationReason;

    SpeechSynthesisResult(ResultReason reason, long audioDurationMs, CancellationReason cancellationReason) {
        this.reason = reason;
        this.audioDurationMs = audioDurationMs;
        this.cancellationReason = cancellationReason;
    }

    public ResultReason getReason() {
        return reason;
    }

    public long getAudioDurationMs() {
        return audioDurationMs;
    }

    @Override
    public void close() {
    }
}

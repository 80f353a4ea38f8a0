// Part of the stand-in for the Azure Speech SDK (com.microsoft.cognitiveservices.speech; the served SDK needs native code and Azure's servers):
// why speaking was cancelled.
package com.microsoft.cognitiveservices.speech;

public final class SpeechSynthesisCancellationDetails {
    private final CancellationReason reason;

    private SpeechSynthesisCancellationDetails(CancellationReason reason) {
        this.reason = reason;
    }

    public static SpeechSynthesisCancellationDetails fromResult(SpeechSynthesisResult result) {
        return new SpeechSynthesisCancellationDetails(result.cancellationReason);
    }

    public CancellationReason getReason() {
        return reason;
    }

    @Override
    public String toString() {
        return "CancellationReason:" + reason;
    }
}

// Part of the stand-in for the Azure Speech SDK (com.microsoft.cognitiveservices.speech; the served SDK needs native code and Azure's servers):
// what a recogniser heard: reason, text and properties (the detected language among them), or why it was cancelled.
package com.microsoft.cognitiveservices.speech;

public class RecognitionResult implements AutoCloseable {
    private final ResultReason reason;
    private final String text;
    private final PropertyCollection properties = new PropertyCollection();
    final CancellationErrorCode errorCode;
    final String errorDetails;

    protected RecognitionResult(ResultReason reason, String text, String language, CancellationErrorCode errorCode, String errorDetails) {
        this.reason = reason;
        this.text = text == null ? "" : text;
        this.errorCode = errorCode;
        this.errorDetails = errorDetails;
        if (language != null) properties.setProperty(PropertyId.SpeechServiceConnection_AutoDetectSourceLanguageResult, language);
    }

    public ResultReason getReason() {
        return reason;
    }

    public String getText() {
        return text;
    }

    public PropertyCollection getProperties() {
        return properties;
    }

    @Override
    public void close() {
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{reason=" + reason + ", text=" + text + "}";
    }
}

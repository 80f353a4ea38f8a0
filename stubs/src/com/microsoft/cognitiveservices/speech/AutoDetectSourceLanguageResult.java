// Part of the stand-in for the Azure Speech SDK (com.microsoft.cognitiveservices.speech; the served SDK needs native code and Azure's servers):
// the language a recogniser detected for a result.
package com.microsoft.cognitiveservices.speech;

public final class AutoDetectSourceLanguageResult {
    private final String language;

    private AutoDetectSourceLanguageResult(String language) {
        this.language = language;
    }

    public static AutoDetectSourceLanguageResult fromResult(RecognitionResult result) {
        return new AutoDetectSourceLanguageResult(result.getProperties().getProperty(PropertyId.SpeechServiceConnection_AutoDetectSourceLanguageResult));
    }

    public String getLanguage() {
        return language;
    }
}

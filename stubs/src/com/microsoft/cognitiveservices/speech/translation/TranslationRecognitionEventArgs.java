// Part of the stand-in for the Azure Speech SDK (com.microsoft.cognitiveservices.speech; the served SDK needs native code and Azure's servers):
// a recognising or recognised event of a TranslationRecognizer.
package com.microsoft.cognitiveservices.speech.translation;

public class TranslationRecognitionEventArgs {
    private final TranslationRecognitionResult result;

    TranslationRecognitionEventArgs(TranslationRecognitionResult result) {
        this.result = result;
    }

    public TranslationRecognitionResult getResult() {
        return result;
    }
}

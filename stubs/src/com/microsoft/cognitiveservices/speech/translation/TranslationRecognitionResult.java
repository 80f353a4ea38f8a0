// Part of the stand-in for the Azure Speech SDK (com.microsoft.cognitiveservices.speech; the served SDK needs native code and Azure's servers):
// the result of a TranslationRecognizer: the recognised text and its translations by target language.
package com.microsoft.cognitiveservices.speech.translation;

import com.microsoft.cognitiveservices.speech.CancellationErrorCode;
import com.microsoft.cognitiveservices.speech.RecognitionResult;
import com.microsoft.cognitiveservices.speech.ResultReason;

import java.util.Map;

public class TranslationRecognitionResult extends RecognitionResult {
    private final Map<String, String> translations;

    TranslationRecognitionResult(ResultReason reason, String text, String language, Map<String, String> translations,
                                 CancellationErrorCode errorCode, String errorDetails) {
        super(reason, text, language, errorCode, errorDetails);
        this.translations = translations;
    }

    public Map<String, String> getTranslations() {
        return translations;
    }

    @Override
    public String toString() {
        return super.toString() + translations;
    }
}

// Part of the stand-in for the Azure Speech SDK (com.microsoft.cognitiveservices.speech; the served SDK needs native code and Azure's servers):
// the result of a SpeechRecognizer.
package com.microsoft.cognitiveservices.speech;

public class SpeechRecognitionResult extends RecognitionResult {
    SpeechRecognitionResult(ResultReason reason, String text, String language, CancellationErrorCode errorCode, String errorDetails) {
        super(reason, text, language, errorCode, errorDetails);
    }
}

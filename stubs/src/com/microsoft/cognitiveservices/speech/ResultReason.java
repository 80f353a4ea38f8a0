// Part of the stand-in for the Azure Speech SDK (com.microsoft.cognitiveservices.speech; the served SDK needs native code and Azure's servers):
// why a result came.
package com.microsoft.cognitiveservices.speech;

public enum ResultReason {
    NoMatch, Canceled, RecognizingSpeech, RecognizedSpeech, TranslatingSpeech, TranslatedSpeech, SynthesizingAudio, SynthesizingAudioCompleted
}

// Part of the stand-in for the Azure Speech SDK (com.microsoft.cognitiveservices.speech; the served SDK needs native code and Azure's servers):
// speech to text through the Recognizer stand-in's listening.
package com.microsoft.cognitiveservices.speech;

import com.microsoft.cognitiveservices.speech.audio.AudioConfig;
import com.microsoft.cognitiveservices.speech.util.EventHandlerImpl;

import java.util.concurrent.Future;

import standin.Microphone;

public final class SpeechRecognizer extends Recognizer {
    public final EventHandlerImpl<SpeechRecognitionEventArgs> recognizing = new EventHandlerImpl<>();
    public final EventHandlerImpl<SpeechRecognitionEventArgs> recognized = new EventHandlerImpl<>();

    public SpeechRecognizer(SpeechConfig config) {
        super(config, null);
    }

    public SpeechRecognizer(SpeechConfig config, AudioConfig audioConfig) {
        super(config, null);
    }

    public SpeechRecognizer(SpeechConfig config, AutoDetectSourceLanguageConfig autoDetect) {
        super(config, autoDetect);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public Future<SpeechRecognitionResult> recognizeOnceAsync() {
        return (Future) once();
    }

    @Override
    protected RecognitionResult heard(Microphone.Utterance u, String language) {
        if (language == null) {
            SpeechRecognitionResult r = new SpeechRecognitionResult(ResultReason.NoMatch, "", null, null, null);
            recognized.fireEvent(this, new SpeechRecognitionEventArgs(r));
            return r;
        }
        String detected = autoDetect != null ? language : null;
        // One recognizing event with the full text, where the SDK sends partial hypotheses.
        recognizing.fireEvent(this, new SpeechRecognitionEventArgs(new SpeechRecognitionResult(ResultReason.RecognizingSpeech, u.text, detected, null, null)));
        SpeechRecognitionResult r = new SpeechRecognitionResult(ResultReason.RecognizedSpeech, u.text, detected, null, null);
        recognized.fireEvent(this, new SpeechRecognitionEventArgs(r));
        return r;
    }

    @Override
    protected RecognitionResult empty(ResultReason reason, CancellationErrorCode code, String details) {
        return new SpeechRecognitionResult(reason, "", null, code, details);
    }
}

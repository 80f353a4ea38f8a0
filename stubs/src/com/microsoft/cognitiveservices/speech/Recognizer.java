// Part of the stand-in for the Azure Speech SDK (com.microsoft.cognitiveservices.speech; the served SDK needs native code and Azure's servers):
// the listening shared by the recognisers. It hears the microphone stand-in (standin.Microphone, file named by the system
// property microphone.file, lines "locale<TAB>text"): each utterance gives a recognising and then a recognised event. The
// language is the detected one with auto-detection (the candidate of the utterance's language, else the utterance's locale);
// without it, an utterance in another language than the recognition language is not understood (NoMatch).
// recognizeOnce waits up to 5 s for an utterance (NoMatch after that silence); with no microphone file set it is cancelled.
package com.microsoft.cognitiveservices.speech;

import java.util.Locale;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import standin.Microphone;

public abstract class Recognizer implements AutoCloseable {
    protected final SpeechConfig config;
    protected final AutoDetectSourceLanguageConfig autoDetect;
    private final ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "speech-recognizer");
        t.setDaemon(true);
        return t;
    });
    private volatile boolean listening, closed;

    protected Recognizer(SpeechConfig config, AutoDetectSourceLanguageConfig autoDetect) {
        if (config == null) throw new NullPointerException("speechConfig");
        this.config = config;
        this.autoDetect = autoDetect;
    }

    /** Builds the result for an utterance heard in language (null when not understood) and fires its events. */
    protected abstract RecognitionResult heard(Microphone.Utterance u, String language);

    /** A result that carries no speech: silence (NoMatch) or a cancellation. */
    protected abstract RecognitionResult empty(ResultReason reason, CancellationErrorCode code, String details);

    /** The language the utterance is heard in, or null when this recogniser cannot understand it. */
    protected String languageOf(Microphone.Utterance u) {
        if (autoDetect != null) {
            for (String c : autoDetect.languages) if (u.locale != null && sameLanguage(c, u.locale)) return c;
            return u.locale != null ? u.locale : autoDetect.languages.get(0);
        }
        String lang = config.getSpeechRecognitionLanguage();
        return u.locale == null || sameLanguage(lang, u.locale) ? lang : null;
    }

    public static boolean sameLanguage(String a, String b) {
        return a.split("[-_]")[0].toLowerCase(Locale.ROOT).equals(b.split("[-_]")[0].toLowerCase(Locale.ROOT));
    }

    protected Future<RecognitionResult> once() {
        return worker.submit(() -> {
            if (Microphone.file() == null)
                return empty(ResultReason.Canceled, CancellationErrorCode.RuntimeError, "No audio input: the microphone (system property " + Microphone.PROPERTY + ") is not set");
            Microphone.Utterance u = Microphone.next(5000, () -> !closed);
            return u == null ? empty(ResultReason.NoMatch, null, null) : heard(u, languageOf(u));
        });
    }

    public Future<Void> startContinuousRecognitionAsync() {
        if (listening) return CompletableFuture.completedFuture(null);
        listening = true;
        worker.submit(() -> {
            while (listening && !closed) {
                Microphone.Utterance u = Microphone.next(200, () -> listening && !closed);
                if (u != null && listening) heard(u, languageOf(u));
            }
        });
        return CompletableFuture.completedFuture(null);
    }

    /** Stops listening; the future completes once the utterance being handled is done. */
    public Future<Void> stopContinuousRecognitionAsync() {
        listening = false;
        if (closed) return CompletableFuture.completedFuture(null);
        return worker.submit(() -> null);
    }

    @Override
    public void close() {
        closed = true;
        listening = false;
        worker.shutdown();
    }
}

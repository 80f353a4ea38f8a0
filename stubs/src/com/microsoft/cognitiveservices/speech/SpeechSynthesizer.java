// Part of the stand-in for the Azure Speech SDK (com.microsoft.cognitiveservices.speech; the served SDK needs native code and Azure's servers):
// text to speech with no loudspeaker: speaking a text takes as long as its audio would last (120 ms a character, at least
// 300 ms, at most 20 s), firing started, synthesizing and then completed; StopSpeakingAsync cuts the speech in progress
// short (cancelled by the user).
package com.microsoft.cognitiveservices.speech;

import com.microsoft.cognitiveservices.speech.util.EventHandlerImpl;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public final class SpeechSynthesizer implements AutoCloseable {
    public final EventHandlerImpl<SpeechSynthesisEventArgs> SynthesisStarted = new EventHandlerImpl<>();
    public final EventHandlerImpl<SpeechSynthesisEventArgs> Synthesizing = new EventHandlerImpl<>();
    public final EventHandlerImpl<SpeechSynthesisEventArgs> SynthesisCompleted = new EventHandlerImpl<>();
    public final EventHandlerImpl<SpeechSynthesisEventArgs> SynthesisCanceled = new EventHandlerImpl<>();
    private final ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "speech-synthesizer");
        t.setDaemon(true);
        return t;
    });
    private final Object lock = new Object();
    private int stops;
    private volatile boolean closed;

    public SpeechSynthesizer(SpeechConfig config) {
        // Only null is checked; the config's languages and voice go unused, unlike the SDK, which
        // synthesises with them.
        if (config == null) throw new NullPointerException("speechConfig");
    }

    /** How long the audio of a text lasts. */
    public static long audioDurationMs(String text) {
        String s = text == null ? "" : text.replaceAll("\\s+", "");
        return Math.max(300, Math.min(20000, 120L * s.codePointCount(0, s.length())));
    }

    public SpeechSynthesisResult SpeakText(String text) {
        if (closed) throw new IllegalStateException("SpeechSynthesizer is closed");
        int myStops;
        synchronized (lock) {
            myStops = stops;
        }
        // Nothing is played or produced: the call only blocks for the computed length, e.g. "hello
        // world" is 10 characters, so 1200 ms, while the SDK returns real audio data.
        long duration = audioDurationMs(text);
        SynthesisStarted.fireEvent(this, new SpeechSynthesisEventArgs(new SpeechSynthesisResult(ResultReason.SynthesizingAudio, 0, null)));
        Synthesizing.fireEvent(this, new SpeechSynthesisEventArgs(new SpeechSynthesisResult(ResultReason.SynthesizingAudio, duration, null)));
        long end = System.currentTimeMillis() + duration;
        boolean stopped;
        synchronized (lock) {
            while (stops == myStops && !closed && System.currentTimeMillis() < end) {
                try {
                    lock.wait(Math.max(1, end - System.currentTimeMillis()));
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    break;
                }
            }
            stopped = stops != myStops || closed || System.currentTimeMillis() < end;
        }
        if (stopped) {
            SpeechSynthesisResult r = new SpeechSynthesisResult(ResultReason.Canceled, 0, CancellationReason.CancelledByUser);
            SynthesisCanceled.fireEvent(this, new SpeechSynthesisEventArgs(r));
            return r;
        }
        SpeechSynthesisResult r = new SpeechSynthesisResult(ResultReason.SynthesizingAudioCompleted, duration, null);
        SynthesisCompleted.fireEvent(this, new SpeechSynthesisEventArgs(r));
        return r;
    }

    public Future<SpeechSynthesisResult> SpeakTextAsync(String text) {
        return worker.submit(() -> SpeakText(text));
    }

    public Future<Void> StopSpeakingAsync() {
        synchronized (lock) {
            stops++;
            lock.notifyAll();
        }
        return CompletableFuture.completedFuture(null);
    }

    @Override
    public void close() {
        closed = true;
        StopSpeakingAsync();
        worker.shutdown();
    }
}

// Part of the stand-in for the Azure Speech SDK (com.microsoft.cognitiveservices.speech; the served SDK needs native code and Azure's servers):
// where audio comes from. Both inputs are heard through the microphone stand-in (standin.Microphone): a WAV file recorded on
// this machine holds only what was "said" into that file's lines.
package com.microsoft.cognitiveservices.speech.audio;

public final class AudioConfig implements AutoCloseable {
    private final String wavFile;

    private AudioConfig(String wavFile) {
        this.wavFile = wavFile;
    }

    public static AudioConfig fromDefaultMicrophoneInput() {
        return new AudioConfig(null);
    }

    public static AudioConfig fromWavFileInput(String fileName) {
        return new AudioConfig(fileName);
    }

    public String getWavFile() {
        return wavFile;
    }

    @Override
    public void close() {
    }
}

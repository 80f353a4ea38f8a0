// Part of the stand-in for the Azure Speech SDK (com.microsoft.cognitiveservices.speech; the served SDK needs native code and Azure's servers):
// the languages a recogniser may detect.
package com.microsoft.cognitiveservices.speech;

import java.util.ArrayList;
import java.util.List;

public final class AutoDetectSourceLanguageConfig implements AutoCloseable {
    final List<String> languages;

    private AutoDetectSourceLanguageConfig(List<String> languages) {
        this.languages = languages;
    }

    public static AutoDetectSourceLanguageConfig fromLanguages(List<String> languages) {
        if (languages == null || languages.isEmpty()) throw new IllegalArgumentException("languages must not be empty");
        return new AutoDetectSourceLanguageConfig(new ArrayList<>(languages));
    }

    @Override
    public void close() {
    }
}

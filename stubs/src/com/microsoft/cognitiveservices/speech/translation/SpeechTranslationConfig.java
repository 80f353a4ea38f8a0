// Part of the stand-in for the Azure Speech SDK (com.microsoft.cognitiveservices.speech; the served SDK needs native code and Azure's servers):
// a SpeechConfig with the languages to translate into.
package com.microsoft.cognitiveservices.speech.translation;

import com.microsoft.cognitiveservices.speech.SpeechConfig;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

public class SpeechTranslationConfig extends SpeechConfig {
    private final List<String> targets = new ArrayList<>();

    private SpeechTranslationConfig(String key, String token, String region) {
        super(key, token, region);
    }

    public static SpeechTranslationConfig fromSubscription(String subscriptionKey, String region) {
        return new SpeechTranslationConfig(required(subscriptionKey, "subscriptionKey"), null, required(region, "region"));
    }

    public static SpeechTranslationConfig fromAuthorizationToken(String authorizationToken, String region) {
        return new SpeechTranslationConfig(null, required(authorizationToken, "authorizationToken"), required(region, "region"));
    }

    /** The speech endpoint is not dialled: translations come from the translator endpoint (see TranslationRecognizer). */
    public static SpeechTranslationConfig fromEndpoint(URI endpoint, String subscriptionKey) {
        return new SpeechTranslationConfig(required(subscriptionKey, "subscriptionKey"), null, endpoint.getHost().split("\\.")[0]);
    }

    public void addTargetLanguage(String language) {
        if (!targets.contains(language)) targets.add(language);
    }

    public List<String> getTargetLanguages() {
        return targets;
    }
}

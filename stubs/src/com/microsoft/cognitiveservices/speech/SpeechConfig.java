// Part of the stand-in for the Azure Speech SDK (com.microsoft.cognitiveservices.speech; the served SDK needs native code and Azure's servers):
// credentials (kept for the translator call of TranslationRecognizer), languages and properties.
package com.microsoft.cognitiveservices.speech;

public class SpeechConfig implements AutoCloseable {
    final String key, token, region;
    private final PropertyCollection properties = new PropertyCollection();
    private String recognitionLanguage = "en-US";
    private String synthesisLanguage = "en-US";

    protected SpeechConfig(String key, String token, String region) {
        this.key = key;
        this.token = token;
        this.region = region;
    }

    protected static String required(String value, String name) {
        if (value == null || value.trim().isEmpty()) throw new IllegalArgumentException(name + " must not be empty");
        return value;
    }

    public static SpeechConfig fromSubscription(String subscriptionKey, String region) {
        return new SpeechConfig(required(subscriptionKey, "subscriptionKey"), null, required(region, "region"));
    }

    public static SpeechConfig fromAuthorizationToken(String authorizationToken, String region) {
        return new SpeechConfig(null, required(authorizationToken, "authorizationToken"), required(region, "region"));
    }

    /** Headers that carry these credentials to an Azure REST endpoint. */
    public java.util.Map<String, String> authHeaders() {
        // The SDK has no such method; here it feeds the translator call, and a config made from a
        // token sends Bearer auth plus region, never a key.
        java.util.Map<String, String> h = new java.util.LinkedHashMap<>();
        if (token != null) h.put("Authorization", "Bearer " + token);
        if (key != null) h.put("Ocp-Apim-Subscription-Key", key);
        if (region != null) h.put("Ocp-Apim-Subscription-Region", region);
        return h;
    }

    public void setSpeechRecognitionLanguage(String language) {
        recognitionLanguage = language;
    }

    public String getSpeechRecognitionLanguage() {
        return recognitionLanguage;
    }

    public void setSpeechSynthesisLanguage(String language) {
        synthesisLanguage = language;
    }

    public String getSpeechSynthesisLanguage() {
        return synthesisLanguage;
    }

    public void setProperty(PropertyId id, String value) {
        properties.setProperty(id, value);
    }

    public PropertyCollection getProperties() {
        return properties;
    }

    /**
     * Closing releases nothing here, whereas the SDK's close frees the config's native handle.
     */
    @Override
    public void close() {
    }
}

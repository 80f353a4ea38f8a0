// Part of the stand-in for the Azure Speech SDK (com.microsoft.cognitiveservices.speech; the served SDK needs native code and Azure's servers):
// speech translation. It hears through the Recognizer stand-in's listening and gets each utterance's translations from the
// translator endpoint the app uses (the Azure Translator REST shape, /translate?api-version=3.0), at the URL of the system
// property translator.endpoint (default https://api.translator.azure.cn), sending the speech config's key or token.
// Translated: TranslatedSpeech; when the translator gives nothing: RecognizedSpeech with no translations.
package com.microsoft.cognitiveservices.speech.translation;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.microsoft.cognitiveservices.speech.AutoDetectSourceLanguageConfig;
import com.microsoft.cognitiveservices.speech.CancellationErrorCode;
import com.microsoft.cognitiveservices.speech.RecognitionResult;
import com.microsoft.cognitiveservices.speech.Recognizer;
import com.microsoft.cognitiveservices.speech.ResultReason;
import com.microsoft.cognitiveservices.speech.audio.AudioConfig;
import com.microsoft.cognitiveservices.speech.util.EventHandlerImpl;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Future;

import standin.Microphone;

public final class TranslationRecognizer extends Recognizer {
    public final EventHandlerImpl<TranslationRecognitionEventArgs> recognizing = new EventHandlerImpl<>();
    public final EventHandlerImpl<TranslationRecognitionEventArgs> recognized = new EventHandlerImpl<>();
    private final SpeechTranslationConfig translationConfig;

    public TranslationRecognizer(SpeechTranslationConfig config) {
        this(config, null, null);
    }

    public TranslationRecognizer(SpeechTranslationConfig config, AutoDetectSourceLanguageConfig autoDetect, AudioConfig audioConfig) {
        super(config, autoDetect);
        translationConfig = config;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public Future<TranslationRecognitionResult> recognizeOnceAsync() {
        return (Future) once();
    }

    @Override
    protected RecognitionResult heard(Microphone.Utterance u, String language) {
        if (language == null) {
            TranslationRecognitionResult r = new TranslationRecognitionResult(ResultReason.NoMatch, "", null, Collections.emptyMap(), null, null);
            recognized.fireEvent(this, new TranslationRecognitionEventArgs(r));
            return r;
        }
        String detected = autoDetect != null ? language : null;
        // Translation is one blocking REST call per utterance before any event fires, not streamed
        // from the speech service as in the SDK, so the recognising event already carries the
        // final text and translations.
        Map<String, String> t = translate(u.text, language, translationConfig.getTargetLanguages());
        recognizing.fireEvent(this, new TranslationRecognitionEventArgs(
                new TranslationRecognitionResult(ResultReason.TranslatingSpeech, u.text, detected, t, null, null)));
        TranslationRecognitionResult r = new TranslationRecognitionResult(
                t.isEmpty() ? ResultReason.RecognizedSpeech : ResultReason.TranslatedSpeech, u.text, detected, t, null, null);
        recognized.fireEvent(this, new TranslationRecognitionEventArgs(r));
        return r;
    }

    @Override
    protected RecognitionResult empty(ResultReason reason, CancellationErrorCode code, String details) {
        return new TranslationRecognitionResult(reason, "", null, Collections.emptyMap(), code, details);
    }

    /** Speech locale to a translator language code: zh-CN -> zh-Hans, zh-TW -> zh-Hant, en-US -> en. */
    static String code(String locale) {
        String l = locale.toLowerCase(Locale.ROOT);
        if (l.startsWith("zh")) return l.matches(".*(hant|tw|hk|mo).*") ? "zh-Hant" : "zh-Hans";
        return l.split("[-_]")[0];
    }

    private Map<String, String> translate(String text, String from, List<String> targets) {
        Map<String, String> out = new LinkedHashMap<>();
        if (targets.isEmpty()) return out;
        try {
            StringBuilder q = new StringBuilder("/translate?api-version=3.0&from=").append(code(from));
            for (String t : targets) q.append("&to=").append(URLEncoder.encode(code(t), "UTF-8"));
            String base = System.getProperty("translator.endpoint", "https://api.translator.azure.cn");
            HttpURLConnection c = (HttpURLConnection) new URL(base.replaceAll("/+$", "") + q).openConnection();
            c.setRequestMethod("POST");
            c.setConnectTimeout(10000);
            c.setReadTimeout(15000);
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            for (Map.Entry<String, String> h : translationConfig.authHeaders().entrySet()) c.setRequestProperty(h.getKey(), h.getValue());
            JsonArray body = new JsonArray();
            JsonObject item = new JsonObject();
            item.addProperty("Text", text);
            body.add(item);
            try (OutputStream os = c.getOutputStream()) {
                os.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            if (c.getResponseCode() != 200) return out;
            JsonArray res;
            try (InputStream in = c.getInputStream()) {
                res = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonArray();
            }
            JsonArray ts = res.get(0).getAsJsonObject().getAsJsonArray("translations");
            for (int i = 0; i < ts.size() && i < targets.size(); i++) {
                JsonElement e = ts.get(i).getAsJsonObject().get("text");
                out.put(targets.get(i), e.getAsString());
            }
        } catch (Exception e) {
            // Any failure, a non-200 status included, leaves no translations and so a
            // RecognizedSpeech result, whereas the SDK reports a service error as a Canceled
            // result.
            android.util.Log.w("TranslationRecognizer", "translator: " + e);
        }
        return out;
    }
}

// Part of the stand-in for the Youdao SDK (vendor library, not on a registry):
// streaming speech recognition and translation. It hears the microphone stand-in (standin.Microphone: file named by the system
// property microphone.file, lines "locale<TAB>text"); an utterance in the "from" language is one sentence with a new segment
// id: a partial result (its first half) and then the ended sentence with its translation. Translations come from the
// translator endpoint of the server stand-in (Azure Translator REST shape at the system property translator.endpoint,
// default https://api.translator.azure.cn), with the app key as credential (none given: the SDK's own). No speech within timeoutStart of the start, or
// within timeoutEnd of the last sentence, ends the session (silent start / silent end, then stop). Inserted audio gives the
// volume. Listener calls run on the main thread.
package com.youdao.ydasr;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.youdao.ydasr.asrengine.model.AsrResult;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

import standin.Microphone;

public final class AsrManager implements DefaultLifecycleObserver {
    public boolean addWavHead;
    private final String appKey;
    private final ASRParams params;
    private final AsrListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile String from = "zh-CHS", to = "en";
    private volatile boolean running;
    private volatile int session;
    private boolean headSkipped;
    private int segId;

    private AsrManager(String appKey, ASRParams params, AsrListener listener) {
        // No app key given: the key the SDK is set up with (this stand-in's, which the server stand-in knows).
        this.appKey = appKey == null || appKey.isEmpty() ? "standin-youdao-app" : appKey;
        this.params = params;
        this.listener = listener;
    }

    public static AsrManager getInstance(Context context, String appKey, ASRParams params, AsrListener listener) {
        return new AsrManager(appKey, params, listener);
    }

    public void setASRLanguage(String from, String to) {
        this.from = from;
        this.to = to;
    }

    public synchronized void startConnect() {
        if (running) return;
        running = true;
        headSkipped = false;
        final int mine = ++session;
        main.post(listener::onAsrStart);
        new Thread(() -> listen(mine), "youdao-asr").start();
    }

    public synchronized void stop() {
        if (!running) return;
        running = false;
        session++;
        main.post(listener::onAsrStop);
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        stop();
    }

    /** Audio from the recorder: only its loudness is used (the words come from the microphone stand-in). */
    public void insertAudioBytes(byte[] pcm) {
        if (!running || pcm == null) return;
        int off = 0;
        if (addWavHead && !headSkipped && pcm.length >= 44 && pcm[0] == 'R' && pcm[1] == 'I' && pcm[2] == 'F' && pcm[3] == 'F') off = 44;
        headSkipped = true;
        double sum = 0;
        int n = 0;
        for (int i = off; i + 1 < pcm.length; i += 2, n++) {
            int s = (short) ((pcm[i] & 0xff) | (pcm[i + 1] << 8));
            sum += (double) s * s;
        }
        final float db = n == 0 ? 0 : (float) (10 * Math.log10(Math.max(1, sum / n)));
        main.post(() -> listener.onAsrVolumeChange(db));
    }

    private void listen(int mine) {
        boolean spoke = false;
        while (running && session == mine) {
            long wait = spoke ? params.timeoutEnd : params.timeoutStart;
            Microphone.Utterance u = Microphone.next(wait, () -> running && session == mine);
            if (!running || session != mine) return;
            if (u == null) {
                boolean s = spoke;
                main.post(() -> {
                    if (s) listener.onAsrSilentEnd();
                    else listener.onAsrSilentStart();
                });
                stop();
                return;
            }
            if (u.locale != null && !lang(u.locale).equals(lang(from))) continue;
            spoke = true;
            final int seg = ++segId;
            final String text = u.text;
            boolean spaced = text.contains(" ");
            String[] parts = spaced ? text.split(" +") : text.split("");
            if (parts.length > 1) {
                StringBuilder half = new StringBuilder();
                for (int i = 0; i < (parts.length + 1) / 2; i++) half.append(i > 0 && spaced ? " " : "").append(parts[i]);
                final String partial = half.toString();
                main.post(() -> listener.onAsrNext(new AsrResult(new AsrResult.Result(partial, "", seg)), false));
            }
            final String translation = translate(text, from, to);
            if (running && session == mine)
                main.post(() -> listener.onAsrNext(new AsrResult(new AsrResult.Result(text, translation, seg)), true));
        }
    }

    private static String lang(String code) {
        String l = code.toLowerCase(Locale.ROOT);
        return l.startsWith("zh") ? (l.matches(".*(cht|hant|tw|hk).*") ? "zh-Hant" : "zh-Hans") : l.split("[-_]")[0];
    }

    private String translate(String text, String from, String to) {
        try {
            String base = System.getProperty("translator.endpoint", "https://api.translator.azure.cn").replaceAll("/+$", "");
            HttpURLConnection c = (HttpURLConnection) new URL(base + "/translate?api-version=3.0&from=" + URLEncoder.encode(lang(from), "UTF-8")
                    + "&to=" + URLEncoder.encode(lang(to), "UTF-8")).openConnection();
            c.setRequestMethod("POST");
            c.setConnectTimeout((int) params.connectTimeout);
            c.setReadTimeout((int) params.connectTimeout);
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            if (appKey != null && !appKey.isEmpty()) c.setRequestProperty("Ocp-Apim-Subscription-Key", appKey);
            JsonArray body = new JsonArray();
            JsonObject item = new JsonObject();
            item.addProperty("Text", text);
            body.add(item);
            try (OutputStream os = c.getOutputStream()) {
                os.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            if (c.getResponseCode() != 200) return "";
            try (InputStream in = c.getInputStream()) {
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonArray().get(0)
                        .getAsJsonObject().getAsJsonArray("translations").get(0).getAsJsonObject().get("text").getAsString();
            }
        } catch (Exception e) {
            android.util.Log.w("AsrManager", "translator: " + e);
            return "";
        }
    }
}

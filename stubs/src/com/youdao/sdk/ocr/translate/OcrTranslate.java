// Part of the stand-in for the Youdao SDK (vendor library, not on a registry):
// OCR translation through the server stand-in: the picture is posted to the app server's photo translation
// (POST <app.server>/lang/imgv3?from=&to=, multipart part "img"; system property app.server, default
// https://translateapi.example), whose answer carries the rendered picture (data.image).
package com.youdao.sdk.ocr.translate;

import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

public final class OcrTranslate {
    private final OcrTranslateParameters params;
    private final Handler main = new Handler(Looper.getMainLooper());

    private OcrTranslate(OcrTranslateParameters params) {
        this.params = params;
    }

    public static OcrTranslate getInstance(OcrTranslateParameters params) {
        return new OcrTranslate(params);
    }

    public void lookup(String base64Image, String requestId, OcrTranslateListener listener) {
        if (base64Image == null || base64Image.isEmpty() || params.to == null) {
            main.post(() -> listener.onError(new TranslateErrorCode(101, "input paramters must be filled"), requestId));
            return;
        }
        new Thread(() -> {
            try {
                byte[] img = Base64.decode(base64Image, Base64.DEFAULT);
                String from = params.from == null ? "auto" : params.from.getCode();
                String base = System.getProperty("app.server", "https://translateapi.example").replaceAll("/+$", "");
                HttpURLConnection c = (HttpURLConnection) new URL(base + "/lang/imgv3?from=" + URLEncoder.encode(from, "UTF-8")
                        + "&to=" + URLEncoder.encode(params.to.getCode(), "UTF-8")).openConnection();
                String boundary = UUID.randomUUID().toString();
                c.setRequestMethod("POST");
                c.setConnectTimeout(params.timeout);
                c.setReadTimeout(Math.max(params.timeout, 30000));
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
                try (OutputStream os = c.getOutputStream()) {
                    os.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"img\"; filename=\"ocr.jpg\"\r\n"
                            + "Content-Type: image/jpeg\r\n\r\n").getBytes(StandardCharsets.UTF_8));
                    os.write(img);
                    os.write(("\r\n--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
                }
                JsonObject answer;
                try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
                    answer = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
                }
                int code = answer.has("code") ? answer.get("code").getAsInt() : c.getResponseCode();
                JsonObject data = answer.has("data") && answer.get("data").isJsonObject() ? answer.getAsJsonObject("data") : null;
                if (code != 200 || data == null || !data.has("image")) {
                    String msg = answer.has("message") ? answer.get("message").getAsString() : "server error " + code;
                    main.post(() -> listener.onError(new TranslateErrorCode(code, msg), requestId));
                    return;
                }
                String image = data.get("image").getAsString();
                main.post(() -> listener.onResult(new OCRTranslateResult(image), base64Image, requestId));
            } catch (Exception e) {
                main.post(() -> listener.onError(new TranslateErrorCode(-1, "network error: " + e.getMessage()), requestId));
            }
        }, "youdao-ocr").start();
    }
}

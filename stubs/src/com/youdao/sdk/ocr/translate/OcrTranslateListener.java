// Part of the stand-in for the Youdao SDK (vendor library, not on a registry):
// the outcome of an OCR translation (on the main thread).
package com.youdao.sdk.ocr.translate;

public interface OcrTranslateListener {
    void onError(TranslateErrorCode error, String requestId);

    void onResult(OCRTranslateResult result, String input, String requestId);
}

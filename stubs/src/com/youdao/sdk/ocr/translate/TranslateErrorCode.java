// Part of the stand-in for the Youdao SDK (vendor library, not on a registry):
// an OCR translation error: code and message.
package com.youdao.sdk.ocr.translate;

public final class TranslateErrorCode {
    private final int code;
    private final String message;

    public TranslateErrorCode(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return message;
    }
}

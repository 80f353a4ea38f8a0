// Part of the stand-in for the Youdao SDK (vendor library, not on a registry):
// an OCR translation: the picture with its text replaced by the translation (base64).
package com.youdao.sdk.ocr.translate;

public final class OCRTranslateResult {
    private final String renderImage;

    public OCRTranslateResult(String renderImage) {
        this.renderImage = renderImage;
    }

    public String getRenderImage() {
        return renderImage;
    }
}

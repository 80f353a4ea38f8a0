// Part of the stand-in for the Youdao SDK (vendor library, not on a registry):
// OCR translation settings.
package com.youdao.sdk.ocr.translate;

import com.youdao.sdk.app.Language;

public final class OcrTranslateParameters {
    final int timeout;
    final Language from, to;
    final boolean serverRender;

    private OcrTranslateParameters(Builder b) {
        timeout = b.timeout;
        from = b.from;
        to = b.to;
        serverRender = b.serverRender;
    }

    public static final class Builder {
        private int timeout = 10000;
        private Language from, to;
        private boolean serverRender;

        public Builder timeout(int ms) {
            timeout = ms;
            return this;
        }

        public Builder from(Language language) {
            from = language;
            return this;
        }

        public Builder to(Language language) {
            to = language;
            return this;
        }

        public Builder serverRender(boolean render) {
            serverRender = render;
            return this;
        }

        public OcrTranslateParameters build() {
            return new OcrTranslateParameters(this);
        }
    }
}

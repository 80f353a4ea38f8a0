// Part of the stand-in for the Youdao SDK (vendor library, not on a registry):
// languages by code (an empty or missing code means automatic detection).
package com.youdao.sdk.app;

public final class LanguageUtils {
    private LanguageUtils() {
    }

    public static Language getLangByCode(String code) {
        return new Language(code == null || code.trim().isEmpty() ? "auto" : code.trim());
    }
}

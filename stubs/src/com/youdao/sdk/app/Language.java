// Part of the stand-in for the Youdao SDK (vendor library, not on a registry):
// a language by its code.
package com.youdao.sdk.app;

public final class Language {
    private final String code;

    Language(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    @Override
    public String toString() {
        return code;
    }
}

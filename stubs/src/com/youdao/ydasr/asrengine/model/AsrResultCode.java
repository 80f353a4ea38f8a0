// Part of the stand-in for the Youdao SDK (vendor library, not on a registry):
// an ASR error: code and description.
package com.youdao.ydasr.asrengine.model;

public final class AsrResultCode {
    private final int code;
    private final String des;

    public AsrResultCode(int code, String des) {
        this.code = code;
        this.des = des;
    }

    public int getCode() {
        return code;
    }

    public String getDes() {
        return des;
    }

    @Override
    public String toString() {
        return code + ": " + des;
    }
}

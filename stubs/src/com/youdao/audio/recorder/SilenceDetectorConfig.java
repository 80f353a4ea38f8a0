// Part of the stand-in for the Youdao SDK (vendor library, not on a registry):
// silence detection settings; NO_SILENCE_CONFIG detects none.
package com.youdao.audio.recorder;

public final class SilenceDetectorConfig {
    public static final SilenceDetectorConfig NO_SILENCE_CONFIG = new SilenceDetectorConfig();

    private SilenceDetectorConfig() {
    }
}

// Part of the stand-in for the Youdao SDK (vendor library, not on a registry):
// how silent frames are handed on.
package com.youdao.audio.common;

public enum SilenceMode {
    SILENCE_MODE_WITHOUT_SILENCE_FRAME
}

// Part of the stand-in for the Youdao SDK (vendor library, not on a registry):
// one frame of recorded PCM audio.
package com.youdao.audio.common;

public final class AudioChunkWrapper {
    private final byte[] bytes;

    public AudioChunkWrapper(byte[] bytes) {
        this.bytes = bytes;
    }

    public byte[] toBytes() {
        return bytes;
    }
}

// Part of the stand-in for the Youdao SDK (vendor library, not on a registry):
// streaming ASR settings (timeouts in ms).
package com.youdao.ydasr;

public final class ASRParams {
    final String transPattern;
    final long timeoutStart, timeoutEnd, sentenceTimeout, connectTimeout;

    private ASRParams(Builder b) {
        transPattern = b.transPattern;
        timeoutStart = b.timeoutStart;
        timeoutEnd = b.timeoutEnd;
        sentenceTimeout = b.sentenceTimeout;
        connectTimeout = b.connectTimeout;
    }

    public static final class Builder {
        private String transPattern = "stream";
        private long timeoutStart = 5000, timeoutEnd = 10000, sentenceTimeout = 3000, connectTimeout = 10000;

        public Builder transPattern(String value) {
            transPattern = value;
            return this;
        }

        public Builder timeoutStart(long ms) {
            timeoutStart = ms;
            return this;
        }

        public Builder timeoutEnd(long ms) {
            timeoutEnd = ms;
            return this;
        }

        public Builder sentenceTimeout(long ms) {
            sentenceTimeout = ms;
            return this;
        }

        public Builder connectTimeout(long ms) {
            connectTimeout = ms;
            return this;
        }

        /**
         * The flag is dropped in this stub and no session waits on a server disconnect, whereas
         * the Youdao SDK's builder keeps it as a session setting.
         */
        public Builder isWaitServerDisconnect(boolean wait) {
            return this;
        }

        public ASRParams build() {
            return new ASRParams(this);
        }
    }
}

// Part of the stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk with mediation; not on a registry):
// SDK settings.
package com.bytedance.sdk.openadsdk;

public final class TTAdConfig {
    final String appId, appName;

    private TTAdConfig(Builder b) {
        appId = b.appId;
        appName = b.appName;
    }

    public static final class Builder {
        private String appId, appName;

        public Builder appId(String id) {
            appId = id;
            return this;
        }

        public Builder appName(String name) {
            appName = name;
            return this;
        }

        public Builder useMediation(boolean use) {
            return this;
        }

        public Builder debug(boolean debug) {
            return this;
        }

        public Builder supportMultiProcess(boolean support) {
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig(this);
        }
    }
}

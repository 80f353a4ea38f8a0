// Part of the stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk with mediation; not on a registry):
// set up once with an app id, then started; ads load only after that.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {
    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    private static final TTAdManager MANAGER = new TTAdManager();
    static volatile TTAdConfig config;
    static volatile boolean started;

    private TTAdSdk() {
    }

    public static void init(Context context, TTAdConfig adConfig) {
        config = adConfig;
    }

    public static void start(Callback callback) {
        TTAdConfig c = config;
        if (c == null || c.appId == null || c.appId.trim().isEmpty()) {
            callback.fail(4000, c == null ? "init was not called" : "app id is empty");
            return;
        }
        started = true;
        callback.success();
    }

    public static boolean isSdkReady() {
        return started;
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}

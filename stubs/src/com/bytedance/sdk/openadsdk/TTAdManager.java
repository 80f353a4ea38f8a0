// Part of the stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk with mediation; not on a registry):
// hands out ad loaders.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdManager {
    TTAdManager() {
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}

// Part of the stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk with mediation; not on a registry):
// the mediation side of an ad: whether it is an express (ready-made view) ad, and its release.
package com.bytedance.sdk.openadsdk.mediation.manager;

public final class MediationAdManager {
    private boolean destroyed;

    public boolean isExpress() {
        return true;
    }

    public void destroy() {
        destroyed = true;
    }

    public boolean isDestroyed() {
        return destroyed;
    }
}

// Part of the stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk with mediation; not on a registry):
// "not interested" on an ad.
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {
    interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }
}

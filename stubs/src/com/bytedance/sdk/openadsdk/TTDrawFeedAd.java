// Part of the stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk with mediation; not on a registry):
// a vertical (draw) feed ad.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTDrawFeedAd extends TTFeedAd {
    TTDrawFeedAd(Context context, AdSlot slot) {
        super(context, slot);
    }
}

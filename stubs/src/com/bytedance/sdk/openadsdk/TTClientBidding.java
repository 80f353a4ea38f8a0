// Part of the stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk with mediation; not on a registry):
// the common type of the loaded ads.
package com.bytedance.sdk.openadsdk;

public interface TTClientBidding {
}

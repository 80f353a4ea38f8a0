// Stand-in for the ad wrapper module's com.szsoft.ct.ad.AdListener (not on a registry; the Pangle stand-in serves the ads):
// what an ad reports to its page; every method has an empty default so a page implements only what it needs.
package com.szsoft.ct.ad;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

public interface AdListener {
    default void onAdShow() {
    }

    default void onAdClose() {
    }

    default void onAdSkip() {
    }

    default void onAdCloseOrNotCanShowAd() {
    }

    default void onAdShowOrNotCanShowAd() {
    }

    default void onError(int code, String message) {
    }

    default void onSelected(int position, String value, boolean enforce) {
    }

    default void onRenderSuccess(View view, float width, float height) {
    }

    default void onLoadNativeExpressAdSuccess(TTNativeExpressAd ad) {
    }

    default void onLoadFeedAdSuccess(TTFeedAd ad) {
    }

    default void onCloseIndividuation() {
    }

    default void onRewardVideoAdLoad(TTRewardVideoAd ad) {
    }

    default void onRewardClose(boolean rewarded) {
    }
}

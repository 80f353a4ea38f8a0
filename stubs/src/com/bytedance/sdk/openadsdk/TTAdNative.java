// Part of the stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk with mediation; not on a registry):
// loads ads. A load fails when the SDK was not started (code 4000) or the code id is empty (40006); otherwise it gives the
// asked number of plain ads (see StandInAd) on the main thread.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public class TTAdNative {
    public interface CSJSplashAdListener {
        void onSplashLoadSuccess(CSJSplashAd ad);

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface FeedAdListener {
        void onError(int code, String message);

        void onFeedAdLoad(List<TTFeedAd> ads);
    }

    public interface DrawFeedAdListener {
        void onError(int code, String message);

        void onDrawFeedAdLoad(List<TTDrawFeedAd> ads);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    private interface Failure {
        void fail(int code, String message);
    }

    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    /** Posts the load; false (after posting the failure) when the slot cannot be served. */
    private boolean check(AdSlot slot, Failure failure) {
        String why = !TTAdSdk.isSdkReady() ? "sdk not started" : context == null ? "no context"
                : slot.getCodeId() == null || slot.getCodeId().trim().isEmpty() ? "code id is empty" : null;
        if (why == null) return true;
        int code = TTAdSdk.isSdkReady() ? 40006 : 4000;
        StandInAd.MAIN.post(() -> failure.fail(code, why));
        return false;
    }

    private <T> List<T> make(AdSlot slot, Function<Context, T> maker) {
        List<T> ads = new ArrayList<>();
        for (int i = 0; i < Math.max(1, slot.getAdCount()); i++) ads.add(maker.apply(context));
        return ads;
    }

    /**
     * timeoutMs is ignored in this stub, unlike the Pangle SDK, which uses it as the splash load
     * timeout.
     */
    public void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeoutMs) {
        if (!check(slot, (c, m) -> listener.onSplashLoadFail(new CSJAdError(c, m)))) return;
        CSJSplashAd ad = new CSJSplashAd(context, slot);
        StandInAd.MAIN.post(() -> {
            listener.onSplashLoadSuccess(ad);
            listener.onSplashRenderSuccess(ad);
        });
    }

    /**
     * Any slot that passes check is always served in this stub, unlike the Pangle SDK, which can
     * also fail a valid load, for instance when it has no ad to fill the slot.
     */
    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        if (check(slot, listener::onError)) StandInAd.MAIN.post(() -> listener.onNativeExpressAdLoad(make(slot, c -> new TTNativeExpressAd(c, slot))));
    }

    public void loadFeedAd(AdSlot slot, FeedAdListener listener) {
        if (check(slot, listener::onError)) StandInAd.MAIN.post(() -> listener.onFeedAdLoad(make(slot, c -> new TTFeedAd(c, slot))));
    }

    public void loadDrawFeedAd(AdSlot slot, DrawFeedAdListener listener) {
        if (check(slot, listener::onError)) StandInAd.MAIN.post(() -> listener.onDrawFeedAdLoad(make(slot, c -> new TTDrawFeedAd(c, slot))));
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        if (!check(slot, listener::onError)) return;
        TTFullScreenVideoAd ad = new TTFullScreenVideoAd(context, slot);
        StandInAd.MAIN.post(() -> {
            listener.onFullScreenVideoAdLoad(ad);
            listener.onFullScreenVideoCached();
            listener.onFullScreenVideoCached(ad);
        });
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        if (!check(slot, listener::onError)) return;
        TTRewardVideoAd ad = new TTRewardVideoAd(context, slot);
        StandInAd.MAIN.post(() -> {
            listener.onRewardVideoAdLoad(ad);
            listener.onRewardVideoCached();
            listener.onRewardVideoCached(ad);
        });
    }
}

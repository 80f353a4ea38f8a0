// Part of the stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk with mediation; not on a registry):
// a feed ad: rendered on render() into a plain panel whose close button asks "not interested".
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;

public class TTFeedAd extends StandInAd {
    private MediationExpressRenderListener listener;
    private TTAdDislike.DislikeInteractionCallback dislike;
    private final View view;

    TTFeedAd(Context context, AdSlot slot) {
        super(context, slot);
        view = plainView("×", () -> {
            if (listener != null) listener.onAdShow();
        }, () -> {
            if (dislike != null) {
                dislike.onShow();
                dislike.onSelected(0, "不感兴趣", false);
            }
        }, () -> {
            if (listener != null) listener.onAdClick();
        });
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        dislike = callback;
    }

    public void setExpressRenderListener(MediationExpressRenderListener listener) {
        this.listener = listener;
    }

    public void render() {
        MAIN.post(() -> {
            if (listener != null) listener.onRenderSuccess(view, slot.getImgAcceptedWidth(), slot.getImgAcceptedHeight(), true);
        });
    }

    public View getAdView() {
        return view;
    }

    public void destroy() {
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
    }
}

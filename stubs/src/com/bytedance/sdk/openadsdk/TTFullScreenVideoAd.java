// Part of the stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk with mediation; not on a registry):
// a full-screen video ad: a window-filling dialog playing for 5 seconds (counting down on its skip button), then closed.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

public final class TTFullScreenVideoAd extends StandInAd {
    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    private FullScreenVideoAdInteractionListener listener;
    private Dialog dialog;

    TTFullScreenVideoAd(Context context, AdSlot slot) {
        super(context, slot);
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity) {
        if (activity == null || dialog != null) return;
        dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setCancelable(false);
        dialog.setContentView(plainView("跳过", () -> {
            if (listener != null) listener.onAdShow();
            countdown("跳过", 5, dialog::isShowing, () -> {
                if (listener != null) listener.onVideoComplete();
                close();
            });
        }, () -> {
            if (listener != null) listener.onSkippedVideo();
            close();
        }, () -> {
            if (listener != null) listener.onAdVideoBarClick();
        }));
        dialog.show();
    }

    private void close() {
        if (!dialog.isShowing()) return;
        dialog.dismiss();
        if (listener != null) listener.onAdClose();
    }
}

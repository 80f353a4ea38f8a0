// Part of the stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk with mediation; not on a registry):
// a rewarded video ad: a window-filling dialog playing for 5 seconds; watched to the end it grants the reward, skipped it
// grants none; then closed.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

public final class TTRewardVideoAd extends StandInAd {
    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);

        void onSkippedVideo();
    }

    private RewardAdInteractionListener listener;
    private Dialog dialog;

    TTRewardVideoAd(Context context, AdSlot slot) {
        super(context, slot);
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        if (activity == null || dialog != null) return;
        dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setCancelable(false);
        dialog.setContentView(plainView("跳过", () -> {
            if (listener != null) listener.onAdShow();
            countdown("跳过", 5, dialog::isShowing, () -> {
                if (listener != null) {
                    listener.onVideoComplete();
                    // The reward is always the fixed amount 1 named "reward" in this stub, unlike
                    // the Pangle SDK, which reports the reward set up for the code id.
                    listener.onRewardVerify(true, 1, "reward", 0, "");
                    listener.onRewardArrived(true, 0, new Bundle());
                }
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

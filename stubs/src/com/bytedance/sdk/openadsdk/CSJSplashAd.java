// Part of the stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk with mediation; not on a registry):
// a splash ad: shown for 5 seconds counting down on its skip button, then closed (closed at once when skipped).
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public final class CSJSplashAd extends StandInAd {
    public static final int CLOSE_TYPE_CLICK_SKIP = 1, CLOSE_TYPE_COUNT_DOWN_OVER = 2;

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    private SplashAdListener listener;
    private final View view;
    private boolean closed;

    CSJSplashAd(Context context, AdSlot slot) {
        super(context, slot);
        view = plainView("跳过", () -> {
            if (listener != null) listener.onSplashAdShow(this);
            countdown("跳过", 5, () -> !closed, () -> close(CLOSE_TYPE_COUNT_DOWN_OVER));
        }, () -> close(CLOSE_TYPE_CLICK_SKIP), () -> {
            if (listener != null) listener.onSplashAdClick(this);
        });
    }

    private void close(int type) {
        if (closed) return;
        closed = true;
        if (listener != null) listener.onSplashAdClose(this, type);
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public View getSplashView() {
        return view;
    }

    public void showSplashView(ViewGroup container) {
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        container.removeAllViews();
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}

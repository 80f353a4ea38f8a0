// Part of the stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk with mediation; not on a registry):
// what the loaded ads share. An ad is a plain view (grey panel, "广告" and the code id, a skip or close button) that reports
// itself shown when it is attached to a window; its extra info carries a request id and the code id as tag id.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdManager;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public abstract class StandInAd implements TTClientBidding {
    static final Handler MAIN = new Handler(Looper.getMainLooper());
    final Context context;
    final AdSlot slot;
    private final Map<String, Object> extra = new HashMap<>();
    private final MediationAdManager mediation = new MediationAdManager();
    TextView button;

    StandInAd(Context context, AdSlot slot) {
        this.context = context;
        this.slot = slot;
        extra.put("request_id", UUID.randomUUID().toString());
        extra.put("tag_id", slot.getCodeId());
    }

    public Map<String, Object> getMediaExtraInfo() {
        return extra;
    }

    public MediationAdManager getMediationManager() {
        return mediation;
    }

    /** 3: opens a landing page (4 would be an app download). */
    public int getInteractionType() {
        return 3;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    /** A plain ad view; onShown runs once, on the turn after it is first attached, onButton on its button, onClick on the panel. */
    FrameLayout plainView(String buttonText, Runnable onShown, Runnable onButton, Runnable onClick) {
        FrameLayout v = new FrameLayout(context);
        v.setBackgroundColor(0xFFE0E0E0);
        TextView label = new TextView(context);
        label.setText("广告 · " + slot.getCodeId());
        label.setTextColor(Color.DKGRAY);
        v.addView(label, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        button = new TextView(context);
        button.setText(buttonText);
        button.setTextColor(Color.WHITE);
        button.setBackgroundColor(0x99000000);
        button.setPadding(24, 8, 24, 8);
        button.setOnClickListener(b -> onButton.run());
        v.addView(button, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        v.setOnClickListener(b -> {
            if (onClick != null) onClick.run();
        });
        v.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            boolean shown;

            @Override
            public void onViewAttachedToWindow(View view) {
                if (!shown && onShown != null) {
                    shown = true;
                    MAIN.post(onShown); // after the load/render callbacks that attached it, as a shown ad is drawn later
                }
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
            }
        });
        return v;
    }

    /** Counts down on the button ("<prefix> N") from seconds to 0 while running holds, then runs done. */
    void countdown(String prefix, int seconds, java.util.function.BooleanSupplier running, Runnable done) {
        if (!running.getAsBoolean()) return;
        if (seconds <= 0) {
            done.run();
            return;
        }
        button.setText(prefix + " " + seconds);
        MAIN.postDelayed(() -> countdown(prefix, seconds - 1, running, done), 1000);
    }
}

package com.quasalor.pt.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Keeps the focused input above the soft keyboard in a full-screen activity: the content view is shrunk to the
 * visible area while the keyboard is up and restored when it goes.
 */
public class SoftHideKeyBoardUtil {
    private final View content;
    private final ViewGroup.LayoutParams params;
    private int lastHeight;

    public static void assistActivity(Activity activity) {
        new SoftHideKeyBoardUtil(activity);
    }

    private SoftHideKeyBoardUtil(Activity activity) {
        FrameLayout root = activity.findViewById(android.R.id.content);
        content = root.getChildAt(0);
        params = content.getLayoutParams();
        content.getViewTreeObserver().addOnGlobalLayoutListener(this::resize);
    }

    private void resize() {
        Rect r = new Rect();
        content.getWindowVisibleDisplayFrame(r);
        int visible = r.bottom;
        if (visible == lastHeight) return;
        int full = content.getRootView().getHeight();
        // More than a quarter of the screen hidden: the keyboard is up.
        params.height = full - visible > full / 4 ? visible : ViewGroup.LayoutParams.MATCH_PARENT;
        content.requestLayout();
        lastHeight = visible;
    }
}

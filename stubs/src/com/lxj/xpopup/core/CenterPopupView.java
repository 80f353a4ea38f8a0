// Stand-in for XPopup's core.CenterPopupView (no registry serves XPopup): a popup whose content sits in the middle of the window.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class CenterPopupView extends BasePopupView {
    protected final FrameLayout centerPopupContainer;

    public CenterPopupView(Context context) {
        super(context);
        centerPopupContainer = new FrameLayout(context);
        centerPopupContainer.setClickable(true);
        addView(centerPopupContainer, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    @Override
    protected ViewGroup getContentHolder() {
        return centerPopupContainer;
    }
}

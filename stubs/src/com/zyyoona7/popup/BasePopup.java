// Stand-in for EasyPopup's com.zyyoona7.popup.BasePopup (no registry serves EasyPopup): a PopupWindow set up by the subclass's
// initAttributes on first show, then initViews, and placed against an anchor view.
package com.zyyoona7.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

@SuppressWarnings("unchecked")
public abstract class BasePopup<T extends BasePopup<T>> {
    private PopupWindow popupWindow;
    private View contentView;
    private int width = -2;
    private int height = -2;
    private boolean focusable;
    private boolean focusAndOutside;
    private PopupWindow.OnDismissListener onDismissListener;
    private boolean applied;

    protected abstract void initAttributes();

    protected abstract void initViews(View view, T popup);

    public T setContentView(View view, int width, int height) {
        contentView = view;
        this.width = width;
        this.height = height;
        return (T) this;
    }

    /**
     * The context is dropped in this stub, whereas EasyPopup keeps it to build the popup and to
     * inflate a content view given by layout id.
     */
    public T setContext(Context context) {
        return (T) this;
    }

    public T setFocusable(boolean focusable) {
        this.focusable = focusable;
        return (T) this;
    }

    public T setFocusAndOutsideEnable(boolean enable) {
        focusAndOutside = enable;
        return (T) this;
    }

    public T setOnDismissListener(PopupWindow.OnDismissListener listener) {
        onDismissListener = listener;
        if (popupWindow != null) popupWindow.setOnDismissListener(listener);
        return (T) this;
    }

    public T apply() {
        if (applied) return (T) this;
        applied = true;
        initAttributes();
        popupWindow = new PopupWindow(contentView, width, height);
        popupWindow.setFocusable(focusable || focusAndOutside);
        popupWindow.setOutsideTouchable(focusAndOutside);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOnDismissListener(onDismissListener);
        initViews(contentView, (T) this);
        return (T) this;
    }

    /**
     * yGravity: 0 centre, 1 above, 2 below, 3 align top, 4 align bottom; xGravity: 0 centre, 1 left of, 2 right of,
     * 3 align left, 4 align right.
     */
    public void showAtAnchorView(View anchor, int yGravity, int xGravity, int x, int y) {
        apply();
        contentView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int w = width > 0 ? width : width == -1 ? anchor.getRootView().getWidth() : contentView.getMeasuredWidth();
        int h = height > 0 ? height : contentView.getMeasuredHeight();
        int aw = anchor.getWidth(), ah = anchor.getHeight();
        int[] xs = {(aw - w) / 2, -w, aw, 0, aw - w};
        int[] ys = {-(ah + h) / 2, -(ah + h), 0, -ah, -h};
        popupWindow.showAsDropDown(anchor, xs[xGravity] + x, ys[yGravity] + y, Gravity.NO_GRAVITY);
    }

    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    public void dismiss() {
        if (popupWindow != null) popupWindow.dismiss();
    }
}

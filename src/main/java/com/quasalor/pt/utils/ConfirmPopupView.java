/*
 * The setters store the title, content, button texts, hidden-cancel flag and listeners, and return
 * the popup for chaining. Nothing is built until onCreate, so every setter must be called before
 * the popup is shown. onCreate builds a rounded white column in code from the text and button
 * helpers and adds it to XPopup's content holder. All sizes go through dp, which scales by display
 * density.
 */
package com.quasalor.pt.utils;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.quasalor.pt.R;

/**
 * Centred confirm popup (shown through XPopup.Builder.asCustom): a title, a content text whose links can be
 * tapped, and cancel/confirm buttons; either button dismisses the popup and then runs its listener.
 */
public class ConfirmPopupView extends CenterPopupView {
    private CharSequence title = "";
    private CharSequence content = "";
    private CharSequence confirmText = "确定";
    private CharSequence cancelText = "取消";
    private boolean hideCancel;
    private OnConfirmListener confirmListener;
    private OnCancelListener cancelListener;

    public ConfirmPopupView(Context context) {
        super(context);
    }

    /** hint is not shown (the popup has no input). */
    public ConfirmPopupView setTitleContent(String title, CharSequence content, String hint) {
        // A null title or content becomes empty text, so these TextViews never receive null.
        this.title = title == null ? "" : title;
        this.content = content == null ? "" : content;
        return this;
    }

    public ConfirmPopupView setConfirmText(String text) {
        confirmText = text;
        return this;
    }

    public ConfirmPopupView setCancelText(String text) {
        cancelText = text;
        return this;
    }

    public ConfirmPopupView hideCancelBtn() {
        hideCancel = true;
        return this;
    }

    public ConfirmPopupView setListener(OnConfirmListener confirmListener, OnCancelListener cancelListener) {
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
        return this;
    }

    @Override
    protected void onCreate() {
        Context c = getContext();
        LinearLayout box = new LinearLayout(c);
        box.setOrientation(LinearLayout.VERTICAL);
        int pad = dp(20);
        // The bottom padding is 12dp against 20dp elsewhere; the buttons below add 8dp of their
        // own.
        box.setPadding(pad, pad, pad, dp(12));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(c.getColor(R.color.white));
        bg.setCornerRadius(dp(10));
        box.setBackground(bg);
        // The minimum width is four fifths of the screen width; for example, 1080 px wide gives
        // 864 px.
        box.setMinimumWidth(getResources().getDisplayMetrics().widthPixels * 4 / 5);

        TextView titleView = text(c, title, 18, R.color.black);
        titleView.setGravity(Gravity.CENTER);
        box.addView(titleView);
        TextView contentView = text(c, content, 15, R.color.text_clolor);
        contentView.setPadding(0, dp(12), 0, dp(16));
        // LinkMovementMethod makes clickable spans in a CharSequence content respond to taps.
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
        box.addView(contentView);

        LinearLayout buttons = new LinearLayout(c);
        // The buttons sit at the end edge, with cancel first and confirm last.
        buttons.setGravity(Gravity.END);
        if (!hideCancel) {
            buttons.addView(button(c, cancelText, R.color.gray, v -> {
                // The popup starts dismissing before the listener runs; with no listener, the tap
                // only closes it.
                dismiss();
                if (cancelListener != null) cancelListener.onCancel();
            }));
        }
        buttons.addView(button(c, confirmText, R.color.color_theme, v -> {
            dismiss();
            if (confirmListener != null) confirmListener.onConfirm();
        }));
        box.addView(buttons);
        getContentHolder().addView(box);
    }

    private TextView text(Context c, CharSequence s, int sp, int color) {
        TextView t = new TextView(c);
        t.setText(s);
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        t.setTextColor(c.getColor(color));
        return t;
    }

    private TextView button(Context c, CharSequence s, int color, View.OnClickListener click) {
        TextView b = text(c, s, 16, color);
        b.setPadding(dp(16), dp(8), dp(16), dp(8));
        b.setOnClickListener(click);
        return b;
    }

    private int dp(int v) {
        // The cast truncates toward zero; for example, 3dp at density 2.75 gives 8.25, stored as 8
        // px.
        return (int) (v * getResources().getDisplayMetrics().density);
    }
}

/*
 * Exposes the tips dialog's two buttons, close icon, content and title as final public fields. The
 * subclass constructor fills them once and passes the root up to ViewDataBinding.
 */
package com.common.frame.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.dialog_commom_tips: its views with ids, no variables. Built by DialogCommomTipsBindingImpl.
 */
public abstract class DialogCommomTipsBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnLeft;
    @NonNull
    public final TextView btnRight;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvTitle;

    /**
     * The parameter order must match slots 1 to 5 in the subclass, which passes bindings[1..5] by
     * position; reordering one side breaks the casts there.
     */
    protected DialogCommomTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView btnLeft, TextView btnRight, ImageView ivClose, TextView tvContent, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLeft = btnLeft;
        this.btnRight = btnRight;
        this.ivClose = ivClose;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }
}

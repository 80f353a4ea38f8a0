/*
 * Exposes the dialog's cancel, close, open, content and title views as final public fields set
 * once in the constructor. The root and component go up to ViewDataBinding.
 */
package com.common.frame.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.dialog_tips: its views with ids, no variables. Built by DialogTipsBindingImpl.
 */
public abstract class DialogTipsBinding extends ViewDataBinding {
    @NonNull
    public final TextView cancel;
    @NonNull
    public final ImageView close;
    @NonNull
    public final TextView open;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvTitle;

    /**
     * The five view parameters are filled by position from bindings[1] to bindings[5] in
     * DialogTipsBindingImpl, so their order must agree with the slots in sViewsWithIds.
     */
    protected DialogTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView cancel, ImageView close, TextView open, TextView tvContent, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancel = cancel;
        this.close = close;
        this.open = open;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }
}

/*
 * Abstract binding for the navigation item that exposes four views found by id as final public
 * fields, each set once in the constructor. ItemNavigationBindingImpl looks the views up and
 * passes them in; the layout has no variables to bind.
 */
package com.common.frame.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.item_navigation: its views with ids, no variables. Built by ItemNavigationBindingImpl.
 */
public abstract class ItemNavigationBinding extends ViewDataBinding {
    @NonNull
    public final TextView ivRedDot;
    @NonNull
    public final ImageView ivTab;
    @NonNull
    public final LinearLayout ll;
    @NonNull
    public final TextView tvTab;

    protected ItemNavigationBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView ivRedDot, ImageView ivTab, LinearLayout ll, TextView tvTab) {
        // The subclass passes a local field count of 0 because no observable fields are watched.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivRedDot = ivRedDot;
        this.ivTab = ivTab;
        this.ll = ll;
        this.tvTab = tvTab;
    }
}

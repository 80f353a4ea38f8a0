/*
 * Holds the guide screen's banner and skip text as typed fields and gives static factories that
 * inflate layout activity_guide or attach to an existing view. Overloads without a component
 * supply the default one and defer to their deprecated twins, which call into ViewDataBinding.
 */
package com.quasalor.pt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quasalor.pt.R;
import com.stx.xhb.androidx.XBanner;

/**
 * Binding for activity_guide: the guide banner and the skip button.
 */
public abstract class ActivityGuideBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvSkip;
    @NonNull
    public final XBanner xbanner;

    /**
     * Parameters follow sorted field-name order, so tvSkip comes before xbanner; a subclass must
     * pass views in that order.
     */
    protected ActivityGuideBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvSkip
        , XBanner xbanner
        ) {
        // _localFieldCount is handed to ViewDataBinding unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.tvSkip = tvSkip;
        this.xbanner = xbanner;
    }
    @NonNull
    public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // attachToRoot decides whether the inflated view is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityGuideBinding>inflateInternal(inflater, R.layout.activity_guide, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent and false: the inflated view is returned detached.
        return ViewDataBinding.<ActivityGuideBinding>inflateInternal(inflater, R.layout.activity_guide, null, false, component);
    }
    @Nullable
    public static ActivityGuideBinding bind(@NonNull View view) {
        // The result is @Nullable; check it before reading tvSkip or xbanner.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @Nullable
    public static ActivityGuideBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityGuideBinding)bind(component, view, R.layout.activity_guide);
    }
}

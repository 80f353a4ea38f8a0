/*
 * Wraps the activity_photograph layout, whose only view exposed here is the FrameLayout
 * flContainer, and offers the same inflate and bind factories as the other bindings. Factories
 * without a component argument use DataBindingUtil's default component. All of them reach the
 * Android data binding library with R.layout.activity_photograph.
 */
package com.quasalor.pt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quasalor.pt.R;

public abstract class ActivityPhotographBinding extends ViewDataBinding {

        @NonNull
        public final FrameLayout flContainer;

    /**
     * flContainer is set once here and never changes afterwards.
     */
    protected ActivityPhotographBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout flContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flContainer = flContainer;
    }

    /**
     * When attachToRoot is true, the tree is added to root; otherwise root, which may be null,
     * only supplies layout parameters.
     */
    @NonNull
    public static ActivityPhotographBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPhotographBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityPhotographBinding>inflateInternal(inflater, R.layout.activity_photograph, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so nothing is attached.
     */
    @NonNull
    public static ActivityPhotographBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPhotographBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivityPhotographBinding>inflateInternal(inflater, R.layout.activity_photograph, null, false, component);
    }

    /**
     * Wraps a tree already inflated from activity_photograph instead of creating one.
     */
    public static ActivityPhotographBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPhotographBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the general binding that ViewDataBinding.bind returns for this layout id.
        return (ActivityPhotographBinding)bind(component, view, R.layout.activity_photograph);
    }
}

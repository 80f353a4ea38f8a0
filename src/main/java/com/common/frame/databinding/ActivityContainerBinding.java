/*
 * Keeps the layout's views as final public fields that the subclass constructor fills once. The
 * base class receives the component, the root and the count of observed fields.
 */
package com.common.frame.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.activity_container: its views with ids, no variables. Built by ActivityContainerBindingImpl.
 */
public abstract class ActivityContainerBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout flContainer;

    protected ActivityContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout flContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flContainer = flContainer;
    }
}

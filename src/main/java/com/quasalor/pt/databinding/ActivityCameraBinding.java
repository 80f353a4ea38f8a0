/*
 * Exposes the activity_camera layout to code. The inflate overloads build a binding from the
 * layout resource, and bind wraps a view that is already inflated; each goes through
 * DataBindingUtil's default component unless one is passed in. The single field, fragmentLayout,
 * is set once in the constructor by the implementing subclass, which maps the layout's views and
 * passes them in.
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

/**
 * Binding for activity_camera: the FrameLayout root that hosts the camera fragment.
 */
public abstract class ActivityCameraBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout fragmentLayout;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks; the camera
     * implementation passes 0.
     */
    protected ActivityCameraBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout fragmentLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentLayout = fragmentLayout;
    }
    @NonNull
    public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // attachToRoot has its LayoutInflater meaning: when true the inflated tree is added to
        // root, otherwise root only supplies layout parameters.
        return ViewDataBinding.<ActivityCameraBinding>inflateInternal(inflater, R.layout.activity_camera, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root view's layout_ attributes have no container to resolve against.
        return ViewDataBinding.<ActivityCameraBinding>inflateInternal(inflater, R.layout.activity_camera, null, false, component);
    }
    @Nullable
    public static ActivityCameraBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @Nullable
    public static ActivityCameraBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of an activity_camera layout.
        return (ActivityCameraBinding)bind(component, view, R.layout.activity_camera);
    }
}

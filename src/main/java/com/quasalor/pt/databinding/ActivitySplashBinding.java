/*
 * Holds the three views of the splash layout as final fields. Its static entry points produce a
 * concrete binding, either by inflating R.layout.activity_splash through
 * ViewDataBinding.inflateInternal or by attaching to a view tree that already exists. Each entry
 * point without a component argument supplies DataBindingUtil.getDefaultComponent() and forwards
 * to its deprecated twin, so both creation paths end in the same library call.
 */
package com.quasalor.pt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quasalor.pt.R;

/**
 * Binding for activity_splash: the splash-ad container, the bottom strip and its logo.
 */
public abstract class ActivitySplashBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivLogoAd;
    @NonNull
    public final FrameLayout splashContainer;
    @NonNull
    public final View viewBottom;

    /**
     * _localFieldCount is the number of observed objects the subclass tracks; the splash subclass
     * passes 0 because it watches nothing.
     */
    protected ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivLogoAd
        , FrameLayout splashContainer
        , View viewBottom
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivLogoAd = ivLogoAd;
        this.splashContainer = splashContainer;
        this.viewBottom = viewBottom;
    }
    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // When attachToRoot is true the inflated tree is added to root. When it is false, root, if
        // given, only supplies layout parameters for the top view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, root, attachToRoot, component);
    }
    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the top view's layout_ attributes are not turned into layout parameters
        // at inflation time.
        return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, null, false, component);
    }
    @Nullable
    public static ActivitySplashBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @Nullable
    public static ActivitySplashBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the top of an activity_splash tree. The layout id lets the library pick
        // the matching subclass, and the result is nullable, so callers must check it.
        return (ActivitySplashBinding)bind(component, view, R.layout.activity_splash);
    }
}

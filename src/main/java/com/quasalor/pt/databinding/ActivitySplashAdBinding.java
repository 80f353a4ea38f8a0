/*
 * Abstract binding for the activity_splash_ad layout. It holds an ImageView, a FrameLayout
 * container and a plain View. The inflate overloads create the layout with or without a parent,
 * and bind wraps a view that was already inflated. Overloads without a component forward
 * DataBindingUtil's default component to the deprecated forms, which call the base-class helpers.
 * A subclass fills the protected constructor.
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

public abstract class ActivitySplashAdBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivLogoAd;
    @NonNull
    public final FrameLayout splashContainer;
    /**
     * Declared as a plain View, so using anything beyond the View methods takes a cast.
     */
    @NonNull
    public final View viewBottom;

    protected ActivitySplashAdBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivLogoAd
        , FrameLayout splashContainer
        , View viewBottom
        ) {
        // The super call comes first, and then each final view field is assigned once.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivLogoAd = ivLogoAd;
        this.splashContainer = splashContainer;
        this.viewBottom = viewBottom;
    }
    @NonNull
    public static ActivitySplashAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, 
  boolean attachToRoot) {
        // Supplies the default component, so callers only pick the parent and the attach mode.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySplashAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, 
        @Nullable Object component) {
        // R.layout.activity_splash_ad fixes the layout, and root becomes the parent only when
        // attachToRoot is true.
        return ViewDataBinding.<ActivitySplashAdBinding>inflateInternal(inflater, R.layout.activity_splash_ad, root, attachToRoot, component);
    }
        @NonNull
    public static ActivitySplashAdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySplashAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses no parent and no attachment, so the caller is responsible for attaching the
        // returned root.
        return ViewDataBinding.<ActivitySplashAdBinding>inflateInternal(inflater, R.layout.activity_splash_ad, null, false, component);
    }
    @Nullable
    public static ActivitySplashAdBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @Nullable
    public static ActivitySplashAdBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an existing view tree by layout id without inflating anything.
        return (ActivitySplashAdBinding)bind(component, view, R.layout.activity_splash_ad);
    }
}

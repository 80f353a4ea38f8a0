/*
 * Exposes the free-trial screen's views as final typed fields and offers static factories that
 * build or attach the binding for layout activity_free_trial. Each inflate overload without a
 * component passes DataBindingUtil.getDefaultComponent() to its deprecated twin, which calls
 * ViewDataBinding.inflateInternal; bind does the same through the inherited bind. A concrete
 * subclass finds the views and hands them in through the protected constructor, whose parameters
 * follow sorted field-name order.
 */
package com.quasalor.pt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quasalor.pt.R;

/**
 * Binding for activity_free_trial: the paywall texts, its two lists and the agreement links.
 */
public abstract class ActivityFreeTrialBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final RecyclerView freeRecycler;
    @NonNull
    public final TextView freeText1;
    @NonNull
    public final TextView freeText10;
    @NonNull
    public final TextView freeText2;
    @NonNull
    public final TextView freeText3;
    @NonNull
    public final TextView freeText8;
    @NonNull
    public final TextView freeText9;
    @NonNull
    public final TextView fuwuButton;
    @NonNull
    public final RecyclerView userEvaluationRecycler;
    @NonNull
    public final TextView yinsiButton;

    /**
     * _localFieldCount goes straight to the ViewDataBinding constructor; each view argument is
     * stored in the field of the same name, so callers must keep the parameter order.
     */
    protected ActivityFreeTrialBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView backImage
        , RecyclerView freeRecycler
        , TextView freeText1
        , TextView freeText10
        , TextView freeText2
        , TextView freeText3
        , TextView freeText8
        , TextView freeText9
        , TextView fuwuButton
        , RecyclerView userEvaluationRecycler
        , TextView yinsiButton
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backImage = backImage;
        this.freeRecycler = freeRecycler;
        this.freeText1 = freeText1;
        this.freeText10 = freeText10;
        this.freeText2 = freeText2;
        this.freeText3 = freeText3;
        this.freeText8 = freeText8;
        this.freeText9 = freeText9;
        this.fuwuButton = fuwuButton;
        this.userEvaluationRecycler = userEvaluationRecycler;
        this.yinsiButton = yinsiButton;
    }
    @NonNull
    public static ActivityFreeTrialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Inflates into root; attachToRoot decides whether the new view is added to it, as with
        // LayoutInflater.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityFreeTrialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityFreeTrialBinding>inflateInternal(inflater, R.layout.activity_free_trial, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityFreeTrialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityFreeTrialBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses a null parent and false for attaching, so the inflated view is returned unattached
        // and without parent layout params.
        return ViewDataBinding.<ActivityFreeTrialBinding>inflateInternal(inflater, R.layout.activity_free_trial, null, false, component);
    }
    @Nullable
    public static ActivityFreeTrialBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @Nullable
    public static ActivityFreeTrialBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityFreeTrialBinding)bind(component, view, R.layout.activity_free_trial);
    }
}

/*
 * Gives typed, final references to four TextViews of the dialog_commom_tips layout and declares no
 * variables. Instances come from the inflate and bind factories. Each ends in the data binding
 * library with R.layout.dialog_commom_tips, which creates the generated subclass and passes the
 * located views to the protected constructor.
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

public abstract class DialogCommomTipsBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnLeft;
    @NonNull
    public final TextView btnRight;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvTitle;

    /**
     * Receives views already located by the generated subclass and keeps each in a final field,
     * while ViewDataBinding keeps the root and component.
     */
    protected DialogCommomTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView btnLeft, TextView btnRight, TextView tvContent, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLeft = btnLeft;
        this.btnRight = btnRight;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static DialogCommomTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Delegates with the default component, which is null unless one has been registered with
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogCommomTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only supplies layout parameters, and the caller
        // attaches getRoot() itself.
        return ViewDataBinding.<DialogCommomTipsBinding>inflateInternal(inflater, R.layout.dialog_commom_tips, root, attachToRoot, component);
    }

    @NonNull
    public static DialogCommomTipsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogCommomTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root view is returned detached and without parent-supplied
        // layout parameters.
        return ViewDataBinding.<DialogCommomTipsBinding>inflateInternal(inflater, R.layout.dialog_commom_tips, null, false, component);
    }

    public static DialogCommomTipsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogCommomTipsBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an inflated dialog_commom_tips layout for this cast to hold.
        return (DialogCommomTipsBinding)bind(component, view, R.layout.dialog_commom_tips);
    }
}

/*
 * Gives typed, final references to five TextViews of the dialog_permission_tips layout, with no
 * bindable variables. Callers create an instance through inflate or bind. Each ends in the data
 * binding library with R.layout.dialog_permission_tips, which builds the generated subclass and
 * hands the located views to the protected constructor.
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

public abstract class DialogPermissionTipsBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnLeft;
    @NonNull
    public final TextView btnRight;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvTips;
    @NonNull
    public final TextView tvTitle;

    /**
     * Receives views the generated subclass has already found and keeps each in a final field,
     * while ViewDataBinding holds the root and component.
     */
    protected DialogPermissionTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView btnLeft, TextView btnRight, TextView tvContent, TextView tvTips, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLeft = btnLeft;
        this.btnRight = btnRight;
        this.tvContent = tvContent;
        this.tvTips = tvTips;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static DialogPermissionTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Uses the default component, which stays null unless one has been registered with
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogPermissionTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // root provides layout parameters. Only when attachToRoot is true is the inflated
        // hierarchy also added to it.
        return ViewDataBinding.<DialogPermissionTipsBinding>inflateInternal(inflater, R.layout.dialog_permission_tips, root, attachToRoot, component);
    }

    @NonNull
    public static DialogPermissionTipsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogPermissionTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is passed, so the root view is returned detached and without parent-supplied
        // layout parameters.
        return ViewDataBinding.<DialogPermissionTipsBinding>inflateInternal(inflater, R.layout.dialog_permission_tips, null, false, component);
    }

    public static DialogPermissionTipsBinding bind(@NonNull View view) {
        // Binds an already inflated dialog_permission_tips view, with the same default component
        // as the inflate overloads.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogPermissionTipsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is valid only when view is the root of an inflated dialog_permission_tips
        // layout.
        return (DialogPermissionTipsBinding)bind(component, view, R.layout.dialog_permission_tips);
    }
}

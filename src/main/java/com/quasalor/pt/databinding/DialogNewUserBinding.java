/*
 * Gives typed, final references to one ImageView and four TextViews of the dialog_new_user layout,
 * with no bindable variables. Every factory method ends in the data binding library with
 * R.layout.dialog_new_user. The library creates the generated subclass, which finds these views
 * and passes them to the protected constructor.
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

import com.quasalor.pt.R;

public abstract class DialogNewUserBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final TextView tvButton1;
    @NonNull
    public final TextView tvButton2;
    @NonNull
    public final TextView tvTips1;
    @NonNull
    public final TextView tvTips2;

    /**
     * Called by the generated subclass with the views it located. Each is stored once in a final
     * field, and the first three arguments go to ViewDataBinding.
     */
    protected DialogNewUserBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivClose,
            TextView tvButton1, TextView tvButton2, TextView tvTips1, TextView tvTips2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.tvButton1 = tvButton1;
        this.tvButton2 = tvButton2;
        this.tvTips1 = tvTips1;
        this.tvTips2 = tvTips2;
    }

    @NonNull
    public static DialogNewUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Fills in the default component, which is null unless one has been registered through
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogNewUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only lends layout parameters, and the caller must add
        // getRoot() to a parent itself.
        return ViewDataBinding.<DialogNewUserBinding>inflateInternal(inflater, R.layout.dialog_new_user, root, attachToRoot, component);
    }

    @NonNull
    public static DialogNewUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogNewUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the returned root is detached and has no parent-supplied
        // layout parameters.
        return ViewDataBinding.<DialogNewUserBinding>inflateInternal(inflater, R.layout.dialog_new_user, null, false, component);
    }

    public static DialogNewUserBinding bind(@NonNull View view) {
        // Binds a view already inflated from dialog_new_user, using the default component like the
        // inflate overloads.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogNewUserBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of an inflated dialog_new_user layout.
        return (DialogNewUserBinding)bind(component, view, R.layout.dialog_new_user);
    }
}

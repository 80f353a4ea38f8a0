/*
 * Gives typed access to the views of the activity_ucrop layout and to one PhotoViewModel variable.
 * Callers get an instance through inflate or bind. Each overload ends in the data binding
 * library's inflateInternal or bind with R.layout.activity_ucrop, which builds the generated
 * subclass and passes the located views to the protected constructor. The view fields are final
 * and set once there, while the model reference can be replaced later through the abstract setter
 * that the subclass implements.
 */
package com.quasalor.pt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quasalor.pt.R;
import com.quasalor.pt.ui.camera.PhotoViewModel;
import com.yalantis.ucrop.view.UCropView;

public abstract class ActivityUcropBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final Button test;
    @NonNull
    public final UCropView ucrop;
    @NonNull
    public final FrameLayout ucropFrame;
    @NonNull
    public final RelativeLayout ucropPhotobox;
    /**
     * Holds the model last given to setPhotoViewModel, and stays null until one is set, which is
     * why the getter is Nullable.
     */
    @Bindable
    protected PhotoViewModel mPhotoViewModel;

    /**
     * Called by the generated subclass with views it has already found in the inflated hierarchy.
     * Each view is stored once in a final field, and the first three arguments go to
     * ViewDataBinding.
     */
    protected ActivityUcropBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout linearLayout, Button test, UCropView ucrop, FrameLayout ucropFrame,
            RelativeLayout ucropPhotobox) {
        super(_bindingComponent, _root, _localFieldCount);
        this.linearLayout = linearLayout;
        this.test = test;
        this.ucrop = ucrop;
        this.ucropFrame = ucropFrame;
        this.ucropPhotobox = ucropPhotobox;
    }

    public abstract void setPhotoViewModel(@Nullable PhotoViewModel photoViewModel);

    @Nullable
    public PhotoViewModel getPhotoViewModel() {
        return mPhotoViewModel;
    }

    @NonNull
    public static ActivityUcropBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Delegates with the default component, which is null unless one has been registered
        // through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityUcropBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters, and the caller must
        // attach getRoot() itself.
        return ViewDataBinding.<ActivityUcropBinding>inflateInternal(inflater, R.layout.activity_ucrop, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityUcropBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityUcropBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is passed, so the root view comes back detached and without parent-supplied
        // layout parameters.
        return ViewDataBinding.<ActivityUcropBinding>inflateInternal(inflater, R.layout.activity_ucrop, null, false, component);
    }

    public static ActivityUcropBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityUcropBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of an inflated activity_ucrop layout.
        return (ActivityUcropBinding)bind(component, view, R.layout.activity_ucrop);
    }
}

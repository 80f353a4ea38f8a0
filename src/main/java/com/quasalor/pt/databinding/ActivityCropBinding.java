/*
 * Gives typed access to the views of activity_crop: a UCropView from the uCrop library, two image
 * views, a text view and several linear and relative layouts. The static inflate and bind
 * overloads resolve to inflateInternal or bind with R.layout.activity_crop, and the subclass fills
 * the eight final fields once through the constructor.
 */
package com.quasalor.pt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quasalor.pt.R;
import com.yalantis.ucrop.view.UCropView;

/**
 * Binding for activity_crop: the crop view, the translated-image overlay and the crop controls.
 */
public abstract class ActivityCropBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final UCropView cropView;
    @NonNull
    public final LinearLayout determineImageLayout;
    @NonNull
    public final ImageView ivResult;
    /**
     * Despite its name, lockCropLayout is a TextView, so code holding it must treat it as text,
     * not as a container.
     */
    @NonNull
    public final TextView lockCropLayout;
    @NonNull
    public final LinearLayout reselectImageLayout;
    @NonNull
    public final LinearLayout takingLayoutLang;
    @NonNull
    public final RelativeLayout ucropPhotobox;

    /**
     * Parameters follow the field names in alphabetical order, and the implementing class must
     * pass the mapped views in exactly this order; a swap of two views of the same type, such as
     * backImage and ivResult, would compile but bind the wrong view.
     */
    protected ActivityCropBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView backImage
        , UCropView cropView
        , LinearLayout determineImageLayout
        , ImageView ivResult
        , TextView lockCropLayout
        , LinearLayout reselectImageLayout
        , LinearLayout takingLayoutLang
        , RelativeLayout ucropPhotobox
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backImage = backImage;
        this.cropView = cropView;
        this.determineImageLayout = determineImageLayout;
        this.ivResult = ivResult;
        this.lockCropLayout = lockCropLayout;
        this.reselectImageLayout = reselectImageLayout;
        this.takingLayoutLang = takingLayoutLang;
        this.ucropPhotobox = ucropPhotobox;
    }
    @NonNull
    public static ActivityCropBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCropBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // Inflation and binding happen in one call; attachToRoot has its LayoutInflater meaning.
        return ViewDataBinding.<ActivityCropBinding>inflateInternal(inflater, R.layout.activity_crop, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityCropBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCropBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the root's layout_ attributes are not applied until the
        // caller adds the view to a container.
        return ViewDataBinding.<ActivityCropBinding>inflateInternal(inflater, R.layout.activity_crop, null, false, component);
    }
    @Nullable
    public static ActivityCropBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @Nullable
    public static ActivityCropBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of an activity_crop layout.
        return (ActivityCropBinding)bind(component, view, R.layout.activity_crop);
    }
}

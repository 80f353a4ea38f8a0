/*
 * Abstract binding for the activity_record layout. It keeps a back ImageView, two TextViews and a
 * SlideRecyclerView in final public fields. The inflate overloads create the layout either under
 * an optional parent or on its own, and bind wraps a view that already exists. The overloads
 * without a component forward DataBindingUtil's default component to the deprecated versions that
 * do the work. A subclass creates instances by filling the protected constructor.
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
import com.quasalor.pt.utils.SlideRecyclerView;

public abstract class ActivityRecordBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final TextView deletedData;
    @NonNull
    public final TextView recordDataNo;
    @NonNull
    public final SlideRecyclerView recordRecycler;

    /**
     * A subclass must pass the three views of the same kind in this order, or the fields would
     * point at the wrong widgets.
     */
    protected ActivityRecordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView backImage
        , TextView deletedData
        , TextView recordDataNo
        , SlideRecyclerView recordRecycler
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backImage = backImage;
        this.deletedData = deletedData;
        this.recordDataNo = recordDataNo;
        this.recordRecycler = recordRecycler;
    }
    @NonNull
    public static ActivityRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, 
  boolean attachToRoot) {
        // Uses the default component, so a caller only has to pick the parent and the attach mode.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, 
        @Nullable Object component) {
        // R.layout.activity_record is what picks the layout, and root is the actual parent only
        // when attachToRoot is true.
        return ViewDataBinding.<ActivityRecordBinding>inflateInternal(inflater, R.layout.activity_record, root, attachToRoot, component);
    }
        @NonNull
    public static ActivityRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the three-argument form, but with no parent and no attachment.
        return ViewDataBinding.<ActivityRecordBinding>inflateInternal(inflater, R.layout.activity_record, null, false, component);
    }
    @Nullable
    public static ActivityRecordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @Nullable
    public static ActivityRecordBinding bind(@NonNull View view, @Nullable Object component) {
        // bind works on an existing view tree and inflates nothing, and the result is cast to this
        // type.
        return (ActivityRecordBinding)bind(component, view, R.layout.activity_record);
    }
}

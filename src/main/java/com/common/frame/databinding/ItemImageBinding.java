package com.common.frame.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.item_image: its views with ids, no variables. Built by ItemImageBindingImpl.
 */
public abstract class ItemImageBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivImage;

    protected ItemImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivImage = ivImage;
    }
}

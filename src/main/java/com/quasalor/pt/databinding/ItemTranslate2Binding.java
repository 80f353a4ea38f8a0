/*
 * Holds five views of the item_translate_2 layout as final fields: the ImageViews ivCopy and
 * ivPlay, the LinearLayout llPlay and the TextViews tvFrom and tvTo, with no ivClose unlike the
 * item_translate_1 binding. The protected constructor sets them once. Static inflate methods build
 * the tree from R.layout.item_translate_2, and bind methods wrap an existing one. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent() to the deprecated ones.
 */
package com.quasalor.pt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quasalor.pt.R;

public abstract class ItemTranslate2Binding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final LinearLayout llPlay;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvTo;

  /**
   * Stores the views in parameter order. tvFrom and tvTo share a type, as do ivCopy and ivPlay, so
   * only that order keeps them apart.
   */
  protected ItemTranslate2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCopy, ImageView ivPlay, LinearLayout llPlay, TextView tvFrom, TextView tvTo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCopy = ivCopy;
    this.ivPlay = ivPlay;
    this.llPlay = llPlay;
    this.tvFrom = tvFrom;
    this.tvTo = tvTo;
  }

  @NonNull
  public static ItemTranslate2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTranslate2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTranslate2Binding>inflateInternal(inflater, R.layout.item_translate_2, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTranslate2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTranslate2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, leaving the caller to add the root view to a container.
    return ViewDataBinding.<ItemTranslate2Binding>inflateInternal(inflater, R.layout.item_translate_2, null, false, component);
  }

  public static ItemTranslate2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTranslate2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an item_translate_2 tree.
    return (ItemTranslate2Binding)bind(component, view, R.layout.item_translate_2);
  }
}

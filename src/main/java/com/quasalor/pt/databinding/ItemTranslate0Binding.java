/*
 * Wraps the item_translate_0 layout, whose one named view, the ImageView ivWait, is held in a
 * final field. Inflate overloads build the tree, and bind overloads attach to an existing one;
 * each overload without a component passes DataBindingUtil.getDefaultComponent().
 */
package com.quasalor.pt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quasalor.pt.R;

public abstract class ItemTranslate0Binding extends ViewDataBinding {
  @NonNull
  public final ImageView ivWait;

  protected ItemTranslate0Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivWait) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivWait = ivWait;
  }

  @NonNull
  public static ItemTranslate0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The layout id is fixed inside the deprecated overload, so every inflate path ends in
    // inflateInternal with R.layout.item_translate_0.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTranslate0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTranslate0Binding>inflateInternal(inflater, R.layout.item_translate_0, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTranslate0Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTranslate0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return ViewDataBinding.<ItemTranslate0Binding>inflateInternal(inflater, R.layout.item_translate_0, null, false, component);
  }

  public static ItemTranslate0Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTranslate0Binding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for view as built from item_translate_0; the cast holds only if view
    // came from that layout.
    return (ItemTranslate0Binding)bind(component, view, R.layout.item_translate_0);
  }
}

/*
 * Abstract binding for layout item_word_translate_2, exposing its six views as final public
 * fields. Callers either inflate the layout through an inflate overload or wrap an existing view
 * with bind. Every non-deprecated overload adds DataBindingUtil's default component and delegates
 * to a deprecated one, which passes R.layout.item_word_translate_2 to ViewDataBinding. A subclass
 * provides the mapped views through the protected constructor.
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

public abstract class ItemWordTranslate2Binding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivWord;

  @NonNull
  public final LinearLayout llPlay;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvTo;

  /**
   * The local field count passes straight to ViewDataBinding, and each view is stored in its
   * matching field.
   */
  protected ItemWordTranslate2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCopy, ImageView ivPlay, ImageView ivWord, LinearLayout llPlay, TextView tvFrom,
      TextView tvTo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCopy = ivCopy;
    this.ivPlay = ivPlay;
    this.ivWord = ivWord;
    this.llPlay = llPlay;
    this.tvFrom = tvFrom;
    this.tvTo = tvTo;
  }

  @NonNull
  public static ItemWordTranslate2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root or only takes layout
    // parameters from it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemWordTranslate2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast is valid because inflateInternal builds the binding registered for this layout id.
    return (ItemWordTranslate2Binding)ViewDataBinding.<ItemWordTranslate2Binding>inflateInternal(inflater, R.layout.item_word_translate_2, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWordTranslate2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemWordTranslate2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null root and false, so the view is created without parent layout parameters and left
    // unattached.
    return (ItemWordTranslate2Binding)ViewDataBinding.<ItemWordTranslate2Binding>inflateInternal(inflater, R.layout.item_word_translate_2, null, false, component);
  }

  public static ItemWordTranslate2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWordTranslate2Binding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_word_translate_2, because the binding is resolved by that
    // layout id.
    return (ItemWordTranslate2Binding)bind(component, view, R.layout.item_word_translate_2);
  }
}

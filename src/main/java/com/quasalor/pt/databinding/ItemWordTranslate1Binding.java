/*
 * Abstract binding for layout item_word_translate_1, holding final references to its seven views
 * for callers to use directly. An instance comes either from inflating the layout through an
 * inflate overload or from wrapping an already inflated view with bind. The shorter overloads fill
 * in DataBindingUtil's default component and forward to the deprecated ones, which hand the layout
 * id to ViewDataBinding. A subclass supplies the mapped views through the protected constructor.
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

public abstract class ItemWordTranslate1Binding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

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
   * _localFieldCount goes unchanged to ViewDataBinding as the number of observable fields it
   * tracks. Each view argument is stored in the field of the same name.
   */
  protected ItemWordTranslate1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, ImageView ivCopy, ImageView ivPlay, ImageView ivWord,
      LinearLayout llPlay, TextView tvFrom, TextView tvTo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivCopy = ivCopy;
    this.ivPlay = ivPlay;
    this.ivWord = ivWord;
    this.llPlay = llPlay;
    this.tvFrom = tvFrom;
    this.tvTo = tvTo;
  }

  @NonNull
  public static ItemWordTranslate1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the new view is added to root. With false, root only supplies layout
    // parameters and the view stays detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemWordTranslate1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because inflateInternal creates the binding class registered for
    // R.layout.item_word_translate_1.
    return (ItemWordTranslate1Binding)ViewDataBinding.<ItemWordTranslate1Binding>inflateInternal(inflater, R.layout.item_word_translate_1, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWordTranslate1Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the call ends up passing a null root and false, so no parent layout
    // parameters are applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemWordTranslate1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemWordTranslate1Binding)ViewDataBinding.<ItemWordTranslate1Binding>inflateInternal(inflater, R.layout.item_word_translate_1, null, false, component);
  }

  public static ItemWordTranslate1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWordTranslate1Binding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding by layout id, so the view must have been inflated from
    // item_word_translate_1.
    return (ItemWordTranslate1Binding)bind(component, view, R.layout.item_word_translate_1);
  }
}

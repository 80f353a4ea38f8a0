/*
 * Wraps one item_language_short row: inflating or binding the layout yields an instance whose two
 * final TextView fields point at the row's views, filled once by the implementing subclass's
 * constructor. Each inflate and bind overload without a component argument forwards
 * DataBindingUtil's default component to its deprecated twin, which does the work with
 * R.layout.item_language_short.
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

/**
 * Holds the two text views of item_language_short: the letter header tvKey and the name tvName.
 */
public abstract class ItemLanguageShortBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvKey;

  @NonNull
  public final TextView tvName;

  /**
   * The subclass passes the views in this order, tvKey before tvName; both are TextViews, so a
   * swap would compile and show each text in the other view.
   */
  protected ItemLanguageShortBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvKey, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvKey = tvKey;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemLanguageShortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot has its LayoutInflater meaning: true adds the row to root, false uses root only
    // for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ItemLanguageShortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLanguageShortBinding>inflateInternal(inflater, R.layout.item_language_short, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLanguageShortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ItemLanguageShortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row's layout_ attributes have nothing to resolve against.
    return ViewDataBinding.<ItemLanguageShortBinding>inflateInternal(inflater, R.layout.item_language_short, null, false, component);
  }

  /**
   * Expects the root view of an inflated item_language_short; the binding returned is cast to this
   * class.
   */
  public static ItemLanguageShortBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ItemLanguageShortBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemLanguageShortBinding)bind(component, view, R.layout.item_language_short);
  }
}

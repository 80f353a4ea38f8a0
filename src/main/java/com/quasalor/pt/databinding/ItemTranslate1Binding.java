/*
 * Gives typed access to six views of the item_translate_1 layout: three ImageViews (ivClose,
 * ivCopy, ivPlay), the LinearLayout llPlay and the TextViews tvFrom and tvTo. The fields are final
 * and set once by the protected constructor, so they keep referring to the views of the tree this
 * binding was made for. Static inflate methods create that tree from the layout resource, and bind
 * methods wrap one that exists. Those without a component argument forward
 * DataBindingUtil.getDefaultComponent().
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

public abstract class ItemTranslate1Binding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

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
   * ivClose, ivCopy and ivPlay share the ImageView type, as do tvFrom and tvTo, so a subclass must
   * keep the parameter order or views swap without a compile error.
   */
  protected ItemTranslate1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, ImageView ivCopy, ImageView ivPlay, LinearLayout llPlay, TextView tvFrom,
      TextView tvTo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivCopy = ivCopy;
    this.ivPlay = ivPlay;
    this.llPlay = llPlay;
    this.tvFrom = tvFrom;
    this.tvTo = tvTo;
  }

  @NonNull
  public static ItemTranslate1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new tree is added to root; with false, root only lends its layout
    // parameters to the new root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTranslate1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTranslate1Binding>inflateInternal(inflater, R.layout.item_translate_1, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTranslate1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTranslate1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTranslate1Binding>inflateInternal(inflater, R.layout.item_translate_1, null, false, component);
  }

  public static ItemTranslate1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTranslate1Binding bind(@NonNull View view, @Nullable Object component) {
    // Ties view to item_translate_1; the cast relies on view being that layout's root.
    return (ItemTranslate1Binding)bind(component, view, R.layout.item_translate_1);
  }
}

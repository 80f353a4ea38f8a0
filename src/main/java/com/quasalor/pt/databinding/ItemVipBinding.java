/*
 * Holds six views of the item_vip layout in final fields: two LinearLayouts, itemPrice and
 * vipItem, and four TextViews, itemPriceCenter, vipItemCycle, vipItemMessage and vipTimeDay. The
 * protected constructor assigns them once, so each field keeps pointing at the view of the tree
 * the binding was created for. Static inflate overloads build that tree from R.layout.item_vip,
 * and bind overloads wrap one that exists. The overloads without a component forward
 * DataBindingUtil.getDefaultComponent() to the deprecated ones that take it.
 */
package com.quasalor.pt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quasalor.pt.R;

public abstract class ItemVipBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout itemPrice;

  @NonNull
  public final TextView itemPriceCenter;

  @NonNull
  public final LinearLayout vipItem;

  @NonNull
  public final TextView vipItemCycle;

  @NonNull
  public final TextView vipItemMessage;

  @NonNull
  public final TextView vipTimeDay;

  /**
   * The four TextView parameters share a type, so a subclass that passes them out of order
   * compiles and binds the wrong views.
   */
  protected ItemVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout itemPrice, TextView itemPriceCenter, LinearLayout vipItem, TextView vipItemCycle,
      TextView vipItemMessage, TextView vipTimeDay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemPrice = itemPrice;
    this.itemPriceCenter = itemPriceCenter;
    this.vipItem = vipItem;
    this.vipItemCycle = vipItemCycle;
    this.vipItemMessage = vipItemMessage;
    this.vipTimeDay = vipTimeDay;
  }

  @NonNull
  public static ItemVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With a non-null root and attachToRoot false, root supplies layout parameters without the
    // item being added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemVipBinding>inflateInternal(inflater, R.layout.item_vip, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemVipBinding>inflateInternal(inflater, R.layout.item_vip, null, false, component);
  }

  public static ItemVipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVipBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of an item_vip tree.
    return (ItemVipBinding)bind(component, view, R.layout.item_vip);
  }
}

/*
 * Abstract binding for layout itemview_short, giving typed access to a RelativeLayout and two
 * TextViews. Instances come from the inflate overloads, which create the view tree, or from bind,
 * which wraps a tree that already exists. Each default-component overload forwards to a deprecated
 * overload that supplies R.layout.itemview_short to ViewDataBinding. A subclass passes the
 * looked-up views in through the protected constructor.
 */
package com.quasalor.pt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quasalor.pt.R;

public abstract class ItemviewShortBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout seleLangLayout;

  @NonNull
  public final TextView tvKey;

  @NonNull
  public final TextView tvName;

  /**
   * The local field count goes to ViewDataBinding, and the three views are stored in parameter
   * order.
   */
  protected ItemviewShortBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout seleLangLayout, TextView tvKey, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.seleLangLayout = seleLangLayout;
    this.tvKey = tvKey;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemviewShortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the new view joins root. Otherwise root only contributes layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemviewShortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal creates the binding registered for itemview_short, which makes this cast
    // hold.
    return (ItemviewShortBinding)ViewDataBinding.<ItemviewShortBinding>inflateInternal(inflater, R.layout.itemview_short, root, attachToRoot, component);
  }

  @NonNull
  public static ItemviewShortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemviewShortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and false, the view comes out detached and without parent layout
    // parameters.
    return (ItemviewShortBinding)ViewDataBinding.<ItemviewShortBinding>inflateInternal(inflater, R.layout.itemview_short, null, false, component);
  }

  public static ItemviewShortBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemviewShortBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from itemview_short, since the binding is found through that layout id.
    return (ItemviewShortBinding)bind(component, view, R.layout.itemview_short);
  }
}

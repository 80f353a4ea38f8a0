package com.quasalor.pt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quasalor.pt.R;

/**
 * Binding for R.layout.item_privacy_set with one variable, privacyTitle, and no view fields exposed.
 */
public abstract class ItemPrivacySetBinding extends ViewDataBinding {
  @Bindable
  protected String mPrivacyTitle;

  protected ItemPrivacySetBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Stores the title, marks it dirty and schedules a rebind. Null is accepted and clears the shown
   * text.
   */
  public abstract void setPrivacyTitle(@Nullable String privacyTitle);

  /**
   * Returns the last value passed to setPrivacyTitle, or null before any call.
   */
  @Nullable
  public String getPrivacyTitle() {
    return mPrivacyTitle;
  }

  @NonNull
  public static ItemPrivacySetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPrivacySetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPrivacySetBinding>inflateInternal(inflater, R.layout.item_privacy_set, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPrivacySetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPrivacySetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPrivacySetBinding>inflateInternal(inflater, R.layout.item_privacy_set, null, false, component);
  }

  /**
   * The cast assumes the view is the root of an inflated item_privacy_set.
   */
  public static ItemPrivacySetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPrivacySetBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPrivacySetBinding)bind(component, view, R.layout.item_privacy_set);
  }
}

/*
 * Abstract binding for layout popup_interpret, holding its stop TextView, tips TextView and a
 * WaveLineView from the wlv library as final fields. An instance comes from an inflate overload or
 * from bind on an existing view. Overloads without a component add DataBindingUtil's default and
 * forward to deprecated overloads, which give R.layout.popup_interpret to ViewDataBinding. The
 * protected constructor receives the mapped views from a subclass.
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

import jaygoo.widget.wlv.WaveLineView;

public abstract class PopupInterpretBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnStop;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final WaveLineView waveLineView;

  /**
   * The local field count passes to ViewDataBinding, and each view is stored in its same-named
   * field.
   */
  protected PopupInterpretBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnStop, TextView tvTips, WaveLineView waveLineView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStop = btnStop;
    this.tvTips = tvTips;
    this.waveLineView = waveLineView;
  }

  @NonNull
  public static PopupInterpretBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot controls whether the view is added to root or only takes root's layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupInterpretBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because inflateInternal creates the binding registered for popup_interpret.
    return (PopupInterpretBinding)ViewDataBinding.<PopupInterpretBinding>inflateInternal(inflater, R.layout.popup_interpret, root, attachToRoot, component);
  }

  @NonNull
  public static PopupInterpretBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupInterpretBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and false, no parent layout parameters apply and the view is left
    // unattached.
    return (PopupInterpretBinding)ViewDataBinding.<PopupInterpretBinding>inflateInternal(inflater, R.layout.popup_interpret, null, false, component);
  }

  public static PopupInterpretBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupInterpretBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is looked up by the popup_interpret layout id, so the view must come from that
    // layout.
    return (PopupInterpretBinding)bind(component, view, R.layout.popup_interpret);
  }
}

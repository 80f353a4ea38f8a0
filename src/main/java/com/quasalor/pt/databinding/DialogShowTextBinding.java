/*
 * Gives typed access to the two text views of the dialog_show_text layout and creates bindings for
 * it, either by inflating the layout or by attaching to an existing view. Each public factory
 * supplies DataBindingUtil.getDefaultComponent() and forwards to a deprecated overload that calls
 * into ViewDataBinding with R.layout.dialog_show_text. The final fields are filled once through
 * the protected constructor by a concrete subclass.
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

public abstract class DialogShowTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTranContent;

  protected DialogShowTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvContent, TextView tvTranContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
    this.tvTranContent = tvTranContent;
  }

  @NonNull
  public static DialogShowTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new view becomes a child of root; with false, root only shapes
    // its layout parameters and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static DialogShowTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogShowTextBinding>inflateInternal(inflater, R.layout.dialog_show_text, root, attachToRoot, component);
  }

  @NonNull
  public static DialogShowTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static DialogShowTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so layout parameters declared on the root element are not resolved
    // against any container and nothing is attached.
    return ViewDataBinding.<DialogShowTextBinding>inflateInternal(inflater, R.layout.dialog_show_text, null, false, component);
  }

  public static DialogShowTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static DialogShowTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from dialog_show_text, since the binding resolved for that
    // layout id is what gets returned.
    return (DialogShowTextBinding)bind(component, view, R.layout.dialog_show_text);
  }
}

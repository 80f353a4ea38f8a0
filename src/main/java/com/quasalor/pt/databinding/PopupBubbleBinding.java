/*
 * Abstract binding for layout popup_bubble, exposing its ConstraintLayout container, close
 * ImageView and tips TextView as final fields. Callers either inflate the layout or wrap an
 * inflated view through bind. The overloads without a component use DataBindingUtil's default and
 * forward to deprecated overloads, which pass R.layout.popup_bubble to ViewDataBinding. A subclass
 * passes the mapped views to the protected constructor.
 */
package com.quasalor.pt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quasalor.pt.R;

public abstract class PopupBubbleBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvTips;

  /**
   * The local field count goes to ViewDataBinding unchanged, and the three views are assigned to
   * the fields of the same name.
   */
  protected PopupBubbleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, ImageView ivClose, TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.ivClose = ivClose;
    this.tvTips = tvTips;
  }

  @NonNull
  public static PopupBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true, the popup view is added to root. If false, root only provides
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast is valid because inflateInternal returns the binding registered for popup_bubble.
    return (PopupBubbleBinding)ViewDataBinding.<PopupBubbleBinding>inflateInternal(inflater, R.layout.popup_bubble, root, attachToRoot, component);
  }

  @NonNull
  public static PopupBubbleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the view is built detached and without parent layout
    // parameters.
    return (PopupBubbleBinding)ViewDataBinding.<PopupBubbleBinding>inflateInternal(inflater, R.layout.popup_bubble, null, false, component);
  }

  public static PopupBubbleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupBubbleBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding by the popup_bubble layout id, so the view must come from that layout.
    return (PopupBubbleBinding)bind(component, view, R.layout.popup_bubble);
  }
}

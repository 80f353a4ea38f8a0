/*
 * Abstract binding for layout ucrop_activity_photobox, exposing nine views as final fields: a back
 * ImageView, three LinearLayout actions, a lock TextView, two language TextViews, the uCrop
 * library's UCropView and the RelativeLayout container. Callers obtain it by inflating the layout
 * or by wrapping an inflated tree with bind. Each overload without a component adds
 * DataBindingUtil's default and delegates to a deprecated overload, which passes
 * R.layout.ucrop_activity_photobox to ViewDataBinding. A subclass resolves the views and supplies
 * them through the protected constructor, in the parameter order shown.
 */
package com.quasalor.pt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quasalor.pt.R;
import com.yalantis.ucrop.view.UCropView;

public abstract class UcropActivityPhotoboxBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImage;

  @NonNull
  public final LinearLayout determineImageLayout;

  @NonNull
  public final TextView lockCropLayout;

  @NonNull
  public final LinearLayout reselectImageLayout;

  @NonNull
  public final LinearLayout takingLayoutLang;

  @NonNull
  public final TextView takingWordLang1;

  @NonNull
  public final TextView takingWordLang2;

  @NonNull
  public final UCropView ucrop;

  @NonNull
  public final RelativeLayout ucropPhotobox;

  /**
   * The local field count goes straight to ViewDataBinding. The nine view arguments are stored
   * one-to-one, so a subclass must pass them in exactly this order for each field to get its
   * matching view.
   */
  protected UcropActivityPhotoboxBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backImage, LinearLayout determineImageLayout,
      TextView lockCropLayout, LinearLayout reselectImageLayout, LinearLayout takingLayoutLang,
      TextView takingWordLang1, TextView takingWordLang2, UCropView ucrop,
      RelativeLayout ucropPhotobox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.determineImageLayout = determineImageLayout;
    this.lockCropLayout = lockCropLayout;
    this.reselectImageLayout = reselectImageLayout;
    this.takingLayoutLang = takingLayoutLang;
    this.takingWordLang1 = takingWordLang1;
    this.takingWordLang2 = takingWordLang2;
    this.ucrop = ucrop;
    this.ucropPhotobox = ucropPhotobox;
  }

  @NonNull
  public static UcropActivityPhotoboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated screen is added to root. Otherwise root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UcropActivityPhotoboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast is valid because inflateInternal creates the binding registered for
    // ucrop_activity_photobox.
    return (UcropActivityPhotoboxBinding)ViewDataBinding.<UcropActivityPhotoboxBinding>inflateInternal(inflater, R.layout.ucrop_activity_photobox, root, attachToRoot, component);
  }

  @NonNull
  public static UcropActivityPhotoboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UcropActivityPhotoboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false mean the view tree is built detached and gets no parent layout
    // parameters.
    return (UcropActivityPhotoboxBinding)ViewDataBinding.<UcropActivityPhotoboxBinding>inflateInternal(inflater, R.layout.ucrop_activity_photobox, null, false, component);
  }

  public static UcropActivityPhotoboxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UcropActivityPhotoboxBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be inflated from ucrop_activity_photobox, since the binding is resolved by
    // that layout id.
    return (UcropActivityPhotoboxBinding)bind(component, view, R.layout.ucrop_activity_photobox);
  }
}

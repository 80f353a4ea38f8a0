/*
 * Exposes the root RelativeLayout, the language RecyclerView and the title TextView of the
 * dialog_speech_language layout, and creates bindings for that layout by inflation or by attaching
 * to an existing view. The public factories pass DataBindingUtil.getDefaultComponent() to the
 * deprecated overloads, which reach ViewDataBinding.inflateInternal or ViewDataBinding.bind.
 * DialogSpeechLanguageBindingImpl supplies the views: rlRoot is the layout's own root, the others
 * are found by id.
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
import androidx.recyclerview.widget.RecyclerView;

import com.quasalor.pt.R;

public abstract class DialogSpeechLanguageBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final RecyclerView rvLanguage;

  @NonNull
  public final TextView tvTitle;

  protected DialogSpeechLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlRoot, RecyclerView rvLanguage, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    // rlRoot receives the same view the base class holds as its root, so this field and getRoot()
    // refer to one object.
    this.rlRoot = rlRoot;
    this.rvLanguage = rvLanguage;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogSpeechLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // An attachToRoot of true adds the inflated view to root at once; false leaves adding it to
    // the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static DialogSpeechLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSpeechLanguageBinding>inflateInternal(inflater, R.layout.dialog_speech_language, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSpeechLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static DialogSpeechLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's XML layout parameters stay unresolved until the caller
    // adds the view.
    return ViewDataBinding.<DialogSpeechLanguageBinding>inflateInternal(inflater, R.layout.dialog_speech_language, null, false, component);
  }

  public static DialogSpeechLanguageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static DialogSpeechLanguageBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view inflated from dialog_speech_language; the result is cast to this
    // binding type.
    return (DialogSpeechLanguageBinding)bind(component, view, R.layout.dialog_speech_language);
  }
}

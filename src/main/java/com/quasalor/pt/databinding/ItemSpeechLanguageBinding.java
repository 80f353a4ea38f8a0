/*
 * Base binding for the item_speech_language row, which holds one LanguageBean variable, item,
 * rather than exposed views. Callers inflate or bind the layout through the static methods and
 * then set item; the subclass stores it in mItem and schedules the rebind that writes it into the
 * row.
 */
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
import com.quasalor.pt.bean.LanguageBean;

/**
 * Binding for R.layout.item_speech_language with one variable, item, and no view fields exposed.
 */
public abstract class ItemSpeechLanguageBinding extends ViewDataBinding {
  @Bindable
  protected LanguageBean mItem;

  protected ItemSpeechLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable LanguageBean item);

  @Nullable
  public LanguageBean getItem() {
    // Null until setItem is first called, and null again after setItem(null).
    return mItem;
  }

  @NonNull
  public static ItemSpeechLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSpeechLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot has its LayoutInflater meaning: true adds the row to root, false uses root only
    // for layout parameters.
    return ViewDataBinding.<ItemSpeechLanguageBinding>inflateInternal(inflater, R.layout.item_speech_language, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSpeechLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSpeechLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the row's layout_ attributes are not resolved against any container.
    return ViewDataBinding.<ItemSpeechLanguageBinding>inflateInternal(inflater, R.layout.item_speech_language, null, false, component);
  }

  /**
   * The cast assumes the view is the root of an inflated item_speech_language.
   */
  public static ItemSpeechLanguageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSpeechLanguageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSpeechLanguageBinding)bind(component, view, R.layout.item_speech_language);
  }
}

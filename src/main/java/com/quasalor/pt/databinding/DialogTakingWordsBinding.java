/*
 * Gives typed access to the dialog_taking_words layout: a name TextView, a RecyclerView and a
 * translation TextView. Bindings are produced either by inflating the layout or by binding a view
 * already inflated from it. Each non-deprecated factory adds DataBindingUtil.getDefaultComponent()
 * and hands off to a deprecated overload that calls ViewDataBinding with
 * R.layout.dialog_taking_words. A concrete subclass supplies all three views through the protected
 * constructor, after which the fields never change.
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
import androidx.recyclerview.widget.RecyclerView;

import com.quasalor.pt.R;

public abstract class DialogTakingWordsBinding extends ViewDataBinding {
  @NonNull
  public final TextView takingWordName;

  /**
   * zhRecycler needs its own adapter and layout manager from calling code before it shows any
   * rows.
   */
  @NonNull
  public final RecyclerView zhRecycler;

  @NonNull
  public final TextView zhTranText;

  protected DialogTakingWordsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView takingWordName, RecyclerView zhRecycler, TextView zhTranText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.takingWordName = takingWordName;
    this.zhRecycler = zhRecycler;
    this.zhTranText = zhTranText;
  }

  @NonNull
  public static DialogTakingWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true inserts the view into root immediately; false returns it unattached, with
    // root used only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static DialogTakingWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogTakingWordsBinding>inflateInternal(inflater, R.layout.dialog_taking_words, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTakingWordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static DialogTakingWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Both root and attachToRoot are fixed to null and false, so nothing is attached and no parent
    // shapes the root's layout parameters.
    return ViewDataBinding.<DialogTakingWordsBinding>inflateInternal(inflater, R.layout.dialog_taking_words, null, false, component);
  }

  public static DialogTakingWordsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static DialogTakingWordsBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from dialog_taking_words, since the returned binding is cast
    // to this type.
    return (DialogTakingWordsBinding)bind(component, view, R.layout.dialog_taking_words);
  }
}

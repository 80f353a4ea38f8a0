/*
 * Gives typed access to the views of the item_taking_word_en layout through eleven final fields:
 * two LinearLayout containers, seven TextViews and two ProgressBars, set once by the protected
 * constructor that a subclass calls. The static inflate methods build the view tree from the
 * layout resource, and bind wraps a tree that already exists. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent() on to the deprecated overloads that take
 * one. No binding variables are declared, so callers read and change the views directly.
 */
package com.quasalor.pt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quasalor.pt.R;

public abstract class ItemTakingWordEnBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout emTextLayout;

  @NonNull
  public final TextView enTakingText1;

  @NonNull
  public final TextView enTakingText2;

  @NonNull
  public final TextView enTakingText3;

  @NonNull
  public final TextView enTakingText4;

  @NonNull
  public final TextView enTakingText5;

  @NonNull
  public final TextView enTakingText6;

  @NonNull
  public final TextView enTakingText7;

  @NonNull
  public final LinearLayout enTextLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBar2;

  /**
   * Stores each passed view in its field with no checks. A subclass must pass the views in
   * parameter order, because every TextView slot accepts any TextView and a swap would not be
   * caught.
   */
  protected ItemTakingWordEnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout emTextLayout, TextView enTakingText1, TextView enTakingText2,
      TextView enTakingText3, TextView enTakingText4, TextView enTakingText5,
      TextView enTakingText6, TextView enTakingText7, LinearLayout enTextLayout,
      ProgressBar progressBar, ProgressBar progressBar2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emTextLayout = emTextLayout;
    this.enTakingText1 = enTakingText1;
    this.enTakingText2 = enTakingText2;
    this.enTakingText3 = enTakingText3;
    this.enTakingText4 = enTakingText4;
    this.enTakingText5 = enTakingText5;
    this.enTakingText6 = enTakingText6;
    this.enTakingText7 = enTakingText7;
    this.enTextLayout = enTextLayout;
    this.progressBar = progressBar;
    this.progressBar2 = progressBar2;
  }

  @NonNull
  public static ItemTakingWordEnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters for the new root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTakingWordEnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTakingWordEnBinding>inflateInternal(inflater, R.layout.item_taking_word_en, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTakingWordEnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTakingWordEnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout parameters from a container until
    // the caller adds it somewhere.
    return ViewDataBinding.<ItemTakingWordEnBinding>inflateInternal(inflater, R.layout.item_taking_word_en, null, false, component);
  }

  public static ItemTakingWordEnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTakingWordEnBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of an item_taking_word_en tree.
    return (ItemTakingWordEnBinding)bind(component, view, R.layout.item_taking_word_en);
  }
}

/*
 * Exposes the five views of the item_taking_word_zh layout as final fields: one ProgressBar, one
 * LinearLayout and three TextViews, filled by the protected constructor. The inflate overloads
 * build a new view tree from that layout, and the bind overloads wrap a tree that already exists.
 * The overloads without a component argument forward DataBindingUtil.getDefaultComponent() to the
 * deprecated ones that take it. No binding variables are declared, so callers drive the views
 * directly.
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

public abstract class ItemTakingWordZhBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout zhLayoutLin;

  @NonNull
  public final TextView zhText1;

  @NonNull
  public final TextView zhText2;

  @NonNull
  public final TextView zhText3;

  /**
   * Assigns the views in parameter order. The three TextView parameters share a type, so passing
   * them in the wrong order still compiles and swaps zhText1 to zhText3 without warning.
   */
  protected ItemTakingWordZhBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, LinearLayout zhLayoutLin, TextView zhText1, TextView zhText2,
      TextView zhText3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.zhLayoutLin = zhLayoutLin;
    this.zhText1 = zhText1;
    this.zhText2 = zhText2;
    this.zhText3 = zhText3;
  }

  @NonNull
  public static ItemTakingWordZhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTakingWordZhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTakingWordZhBinding>inflateInternal(inflater, R.layout.item_taking_word_zh, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTakingWordZhBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTakingWordZhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the caller must add the returned root view
    // to a container itself.
    return ViewDataBinding.<ItemTakingWordZhBinding>inflateInternal(inflater, R.layout.item_taking_word_zh, null, false, component);
  }

  public static ItemTakingWordZhBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTakingWordZhBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of an item_taking_word_zh tree.
    return (ItemTakingWordZhBinding)bind(component, view, R.layout.item_taking_word_zh);
  }
}

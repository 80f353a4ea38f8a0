/*
 * Gives typed access to the views of the fragment_photograph layout, including a camera
 * PreviewView, language and translation controls, a lighting control and tip texts. Static
 * factories either inflate fragment_photograph or attach to a hierarchy already inflated from it,
 * with the public overloads supplying DataBindingUtil.getDefaultComponent() before delegating to
 * the deprecated ones. FragmentPhotographBindingImpl fills the final fields: rlRoot is the layout
 * root and the rest are found by id. The Impl also keeps a private reference to an unnamed
 * RelativeLayout that is not exposed here.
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
import androidx.camera.view.PreviewView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quasalor.pt.R;

public abstract class FragmentPhotographBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout backImage;

  @NonNull
  public final TextView cameraTipsText;

  @NonNull
  public final LinearLayout chooseLanguageTakingPhotos;

  @NonNull
  public final ImageView leftRightReplacement;

  /**
   * openLighting is a RelativeLayout, so click handling for it is attached to the container rather
   * than to an ImageView inside it.
   */
  @NonNull
  public final RelativeLayout openLighting;

  @NonNull
  public final TextView pictureTranslationButton1;

  @NonNull
  public final TextView pictureTranslationButton2;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvTips;

  /**
   * 预览
   */
  @NonNull
  public final PreviewView viewFinder;

  /**
   * Ten views arrive in this order; several share a type, for example three RelativeLayouts and
   * four TextViews, so a wrong argument order would still compile and silently swap widgets.
   */
  protected FragmentPhotographBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout backImage, TextView cameraTipsText, LinearLayout chooseLanguageTakingPhotos,
      ImageView leftRightReplacement, RelativeLayout openLighting,
      TextView pictureTranslationButton1, TextView pictureTranslationButton2,
      RelativeLayout rlRoot, TextView tvTips, PreviewView viewFinder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.cameraTipsText = cameraTipsText;
    this.chooseLanguageTakingPhotos = chooseLanguageTakingPhotos;
    this.leftRightReplacement = leftRightReplacement;
    this.openLighting = openLighting;
    this.pictureTranslationButton1 = pictureTranslationButton1;
    this.pictureTranslationButton2 = pictureTranslationButton2;
    this.rlRoot = rlRoot;
    this.tvTips = tvTips;
    this.viewFinder = viewFinder;
  }

  @NonNull
  public static FragmentPhotographBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view joins root; with false it is returned alone and
    // root only sets its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static FragmentPhotographBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPhotographBinding>inflateInternal(inflater, R.layout.fragment_photograph, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPhotographBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static FragmentPhotographBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent or attachment, which suits a fragment that returns getRoot() from
    // onCreateView.
    return ViewDataBinding.<FragmentPhotographBinding>inflateInternal(inflater, R.layout.fragment_photograph, null, false, component);
  }

  public static FragmentPhotographBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentPhotographBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_photograph; the binding found for that layout is cast to
    // this type.
    return (FragmentPhotographBinding)bind(component, view, R.layout.fragment_photograph);
  }
}

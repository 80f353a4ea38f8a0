/*
 * Abstract binding for the activity_translation_results layout. It exposes thirteen views: one
 * EditText, three RadioButtons, three RelativeLayouts, two ImageViews and four TextViews. The
 * inflate overloads create the layout with or without a parent, and bind wraps views that already
 * exist. Overloads without a component forward DataBindingUtil's default component to the
 * deprecated versions. A subclass builds instances and passes the views to the protected
 * constructor in its parameter order.
 */
package com.quasalor.pt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quasalor.pt.R;

public abstract class ActivityTranslationResultsBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final TextView copy;
    @NonNull
    public final RelativeLayout languageSeletedLayout;
    @NonNull
    public final TextView moreLanguages;
    /**
     * The three RadioButtons are separate fields. Any grouping among them comes from the layout,
     * not from this class.
     */
    @NonNull
    public final RadioButton radioButton1;
    @NonNull
    public final RadioButton radioButton2;
    @NonNull
    public final RadioButton radioButton3;
    @NonNull
    public final TextView resultTitle;
    @NonNull
    public final RelativeLayout resultTitleLayout;
    @NonNull
    public final ImageView resultsImage;
    /**
     * This is an EditText, the TextView subclass meant for text input, unlike the other text
     * fields here.
     */
    @NonNull
    public final EditText resultsText;
    @NonNull
    public final RelativeLayout seletedCopyLayout;
    @NonNull
    public final TextView shear;

    /**
     * The parameter order is the contract with subclasses. Several parameters share a type (three
     * RadioButtons, three RelativeLayouts, four TextViews), so a swap would compile yet bind the
     * wrong fields.
     */
    protected ActivityTranslationResultsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView backImage
        , TextView copy
        , RelativeLayout languageSeletedLayout
        , TextView moreLanguages
        , RadioButton radioButton1
        , RadioButton radioButton2
        , RadioButton radioButton3
        , TextView resultTitle
        , RelativeLayout resultTitleLayout
        , ImageView resultsImage
        , EditText resultsText
        , RelativeLayout seletedCopyLayout
        , TextView shear
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backImage = backImage;
        this.copy = copy;
        this.languageSeletedLayout = languageSeletedLayout;
        this.moreLanguages = moreLanguages;
        this.radioButton1 = radioButton1;
        this.radioButton2 = radioButton2;
        this.radioButton3 = radioButton3;
        this.resultTitle = resultTitle;
        this.resultTitleLayout = resultTitleLayout;
        this.resultsImage = resultsImage;
        this.resultsText = resultsText;
        this.seletedCopyLayout = seletedCopyLayout;
        this.shear = shear;
    }
    @NonNull
    public static ActivityTranslationResultsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, 
  boolean attachToRoot) {
        // Supplies the default component, leaving only the parent and attach choice to the caller.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityTranslationResultsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, 
        @Nullable Object component) {
        // root gives layout parameters to the inflated view and is the parent only if attachToRoot
        // is true.
        return ViewDataBinding.<ActivityTranslationResultsBinding>inflateInternal(inflater, R.layout.activity_translation_results, root, attachToRoot, component);
    }
        @NonNull
    public static ActivityTranslationResultsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityTranslationResultsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses no parent and no attachment, so the returned root is not yet part of any hierarchy.
        return ViewDataBinding.<ActivityTranslationResultsBinding>inflateInternal(inflater, R.layout.activity_translation_results, null, false, component);
    }
    @Nullable
    public static ActivityTranslationResultsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @Nullable
    public static ActivityTranslationResultsBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an existing view tree matched by layout id, and inflates nothing.
        return (ActivityTranslationResultsBinding)bind(component, view, R.layout.activity_translation_results);
    }
}

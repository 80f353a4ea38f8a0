/*
 * Abstract binding for the activity_record_details layout. It exposes thirteen views: four
 * ImageViews, six TextViews, and one each of ConstraintLayout, RelativeLayout and LinearLayout.
 * The inflate overloads create the layout with or without a parent, and bind wraps a view tree
 * that already exists. Overloads without a component pass DataBindingUtil's default component on
 * to the deprecated forms. A subclass maps the views and passes them to the protected constructor
 * in a fixed order.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quasalor.pt.R;

public abstract class ActivityRecordDetailsBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final TextView detailsText1;
    @NonNull
    public final TextView detailsText2;
    @NonNull
    public final TextView detailsText3;
    @NonNull
    public final TextView detailsText4;
    @NonNull
    public final ConstraintLayout detailsTextLayout;
    /**
     * This field, ispeechToTextVoiceLayout and ispeechToTextVoiceXiangqing share one prefix but
     * are three different widget types.
     */
    @NonNull
    public final RelativeLayout ispeechToTextVoiceBottom;
    @NonNull
    public final LinearLayout ispeechToTextVoiceLayout;
    @NonNull
    public final TextView ispeechToTextVoiceXiangqing;
    @NonNull
    public final ImageView ivCopy;
    @NonNull
    public final TextView playSourceVoiceText2;
    @NonNull
    public final ImageView recordDetailPaly;
    @NonNull
    public final ImageView voicePlayImage;

    /**
     * The parameter order is the contract with subclasses. The six TextViews are all the same
     * type, so passing two of them in swapped positions would still compile while binding the
     * wrong fields.
     */
    protected ActivityRecordDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView backImage
        , TextView detailsText1
        , TextView detailsText2
        , TextView detailsText3
        , TextView detailsText4
        , ConstraintLayout detailsTextLayout
        , RelativeLayout ispeechToTextVoiceBottom
        , LinearLayout ispeechToTextVoiceLayout
        , TextView ispeechToTextVoiceXiangqing
        , ImageView ivCopy
        , TextView playSourceVoiceText2
        , ImageView recordDetailPaly
        , ImageView voicePlayImage
        ) {
        // The base class is set up first, and only then are the final fields assigned from the
        // arguments.
        super(_bindingComponent, _root, _localFieldCount);
        this.backImage = backImage;
        this.detailsText1 = detailsText1;
        this.detailsText2 = detailsText2;
        this.detailsText3 = detailsText3;
        this.detailsText4 = detailsText4;
        this.detailsTextLayout = detailsTextLayout;
        this.ispeechToTextVoiceBottom = ispeechToTextVoiceBottom;
        this.ispeechToTextVoiceLayout = ispeechToTextVoiceLayout;
        this.ispeechToTextVoiceXiangqing = ispeechToTextVoiceXiangqing;
        this.ivCopy = ivCopy;
        this.playSourceVoiceText2 = playSourceVoiceText2;
        this.recordDetailPaly = recordDetailPaly;
        this.voicePlayImage = voicePlayImage;
    }
    @NonNull
    public static ActivityRecordDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, 
  boolean attachToRoot) {
        // Passes the default component, leaving only the parent and attach choice to the caller.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityRecordDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, 
        @Nullable Object component) {
        // When attachToRoot is false, root still lends layout parameters to the inflated view.
        return ViewDataBinding.<ActivityRecordDetailsBinding>inflateInternal(inflater, R.layout.activity_record_details, root, attachToRoot, component);
    }
        @NonNull
    public static ActivityRecordDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityRecordDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses no parent and no attachment, so the caller adds the returned root to a parent
        // later.
        return ViewDataBinding.<ActivityRecordDetailsBinding>inflateInternal(inflater, R.layout.activity_record_details, null, false, component);
    }
    @Nullable
    public static ActivityRecordDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @Nullable
    public static ActivityRecordDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an existing view tree, matched by layout id, and inflates nothing.
        return (ActivityRecordDetailsBinding)bind(component, view, R.layout.activity_record_details);
    }
}

/*
 * Exposes typed references to six views of the activity_main_new layout, obtained by inflating
 * that layout or by binding an existing tree through the Android data binding library. The inflate
 * overloads without a component argument pass DataBindingUtil's default component to the
 * deprecated overloads, which call inflateInternal with R.layout.activity_main_new. bind takes the
 * same route through ViewDataBinding.bind. The fields are final and assigned once in the
 * constructor.
 */
package com.quasalor.pt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quasalor.pt.R;

public abstract class ActivityMainNewBinding extends ViewDataBinding {

        @NonNull
        public final ImageView ivSetting;

        @NonNull
        public final LinearLayout languageSelectLayout;

        @NonNull
        public final ImageView qiehuanIconImage;

        @NonNull
        public final RecyclerView rvMainTab;

        @NonNull
        public final TextView switchLanguage1;

        @NonNull
        public final TextView switchLanguage2;

    /**
     * Parameters follow the field declaration order; a subclass supplies the views from its own id
     * mapping and passes _localFieldCount on to ViewDataBinding.
     */
    protected ActivityMainNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivSetting, LinearLayout languageSelectLayout, ImageView qiehuanIconImage,
        RecyclerView rvMainTab, TextView switchLanguage1, TextView switchLanguage2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivSetting = ivSetting;
        this.languageSelectLayout = languageSelectLayout;
        this.qiehuanIconImage = qiehuanIconImage;
        this.rvMainTab = rvMainTab;
        this.switchLanguage1 = switchLanguage1;
        this.switchLanguage2 = switchLanguage2;
    }

    /**
     * When attachToRoot is true, the inflated tree is added to root; otherwise root, which may be
     * null, only supplies layout parameters.
     */
    @NonNull
    public static ActivityMainNewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMainNewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityMainNewBinding>inflateInternal(inflater, R.layout.activity_main_new, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and no attachment.
     */
    @NonNull
    public static ActivityMainNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMainNewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivityMainNewBinding>inflateInternal(inflater, R.layout.activity_main_new, null, false, component);
    }

    /**
     * Wraps views that were already inflated from activity_main_new instead of creating new ones.
     */
    public static ActivityMainNewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMainNewBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind returns the general binding type for this layout id, so the result
        // is cast.
        return (ActivityMainNewBinding)bind(component, view, R.layout.activity_main_new);
    }
}

/*
 * Exposes twenty-five views of the VIP layout as final fields, so screen code can reach the lists,
 * pay rows, agreement row, tiaokuan views and web view directly. Instances come only from a
 * concrete subclass. The static inflate overloads build one from R.layout.activity_vip through
 * ViewDataBinding.inflateInternal, and the bind overloads attach one to a tree that was inflated
 * earlier. Every overload without a component argument supplies
 * DataBindingUtil.getDefaultComponent() and delegates to its deprecated counterpart, so all
 * creation paths meet in the same two library calls.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quasalor.pt.R;
import com.quasalor.pt.widget.LollipopFixedWebView;

/**
 * Binding for activity_vip: plan lists, pay options, the agreement tick and the three terms tabs over one web view.
 */
public abstract class ActivityVipBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final ConstraintLayout clPay;
    @NonNull
    public final ImageView ivAliPay;
    @NonNull
    public final ImageView ivSelect;
    @NonNull
    public final ImageView ivWechatPay;
    @NonNull
    public final LinearLayout llAgreement;
    @NonNull
    public final LinearLayout llAliPay;
    @NonNull
    public final LinearLayout llUse;
    @NonNull
    public final LinearLayout llWechatPay;
    @NonNull
    public final LinearLayout tiaokuan1;
    @NonNull
    public final LinearLayout tiaokuan2;
    @NonNull
    public final LinearLayout tiaokuan3;
    @NonNull
    public final TextView tiaokuanText1;
    @NonNull
    public final TextView tiaokuanText2;
    @NonNull
    public final TextView tiaokuanText3;
    @NonNull
    public final View tiaokuanView1;
    @NonNull
    public final View tiaokuanView2;
    @NonNull
    public final View tiaokuanView3;
    @NonNull
    public final TextView tvExcludeVideoNote;
    @NonNull
    public final TextView tvPayAgree;
    @NonNull
    public final TextView tvUse;
    @NonNull
    public final TextView tvVipScopeHint;
    @NonNull
    public final RecyclerView vipRecycler;
    @NonNull
    public final RecyclerView vipTsipRecyclerview;
    @NonNull
    public final LollipopFixedWebView vipWeb;

    /**
     * Parameters follow the alphabetical order of the field names, not the order of the views in
     * the layout. Seven are LinearLayouts, seven are TextViews, four are ImageViews and three are
     * plain Views. A subclass that passes two views of the same type in the wrong order therefore
     * still compiles, but binds each field to the other's view.
     */
    protected ActivityVipBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView backImage
        , ConstraintLayout clPay
        , ImageView ivAliPay
        , ImageView ivSelect
        , ImageView ivWechatPay
        , LinearLayout llAgreement
        , LinearLayout llAliPay
        , LinearLayout llUse
        , LinearLayout llWechatPay
        , LinearLayout tiaokuan1
        , LinearLayout tiaokuan2
        , LinearLayout tiaokuan3
        , TextView tiaokuanText1
        , TextView tiaokuanText2
        , TextView tiaokuanText3
        , View tiaokuanView1
        , View tiaokuanView2
        , View tiaokuanView3
        , TextView tvExcludeVideoNote
        , TextView tvPayAgree
        , TextView tvUse
        , TextView tvVipScopeHint
        , RecyclerView vipRecycler
        , RecyclerView vipTsipRecyclerview
        , LollipopFixedWebView vipWeb
        ) {
        // _localFieldCount sizes the library's table of observed objects and must match what the
        // subclass actually watches.
        super(_bindingComponent, _root, _localFieldCount);
        this.backImage = backImage;
        this.clPay = clPay;
        this.ivAliPay = ivAliPay;
        this.ivSelect = ivSelect;
        this.ivWechatPay = ivWechatPay;
        this.llAgreement = llAgreement;
        this.llAliPay = llAliPay;
        this.llUse = llUse;
        this.llWechatPay = llWechatPay;
        this.tiaokuan1 = tiaokuan1;
        this.tiaokuan2 = tiaokuan2;
        this.tiaokuan3 = tiaokuan3;
        this.tiaokuanText1 = tiaokuanText1;
        this.tiaokuanText2 = tiaokuanText2;
        this.tiaokuanText3 = tiaokuanText3;
        this.tiaokuanView1 = tiaokuanView1;
        this.tiaokuanView2 = tiaokuanView2;
        this.tiaokuanView3 = tiaokuanView3;
        this.tvExcludeVideoNote = tvExcludeVideoNote;
        this.tvPayAgree = tvPayAgree;
        this.tvUse = tvUse;
        this.tvVipScopeHint = tvVipScopeHint;
        this.vipRecycler = vipRecycler;
        this.vipTsipRecyclerview = vipTsipRecyclerview;
        this.vipWeb = vipWeb;
    }
    @NonNull
    public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // When attachToRoot is true the inflated tree is added to root. When it is false, root, if
        // present, only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // Returns the binding of the layout's top view, even when attachToRoot has added that view
        // to root.
        return ViewDataBinding.<ActivityVipBinding>inflateInternal(inflater, R.layout.activity_vip, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the top view's layout_ attributes produce no layout parameters at
        // inflation time.
        return ViewDataBinding.<ActivityVipBinding>inflateInternal(inflater, R.layout.activity_vip, null, false, component);
    }
    @Nullable
    public static ActivityVipBinding bind(@NonNull View view) {
        // The view must be the top of a tree inflated from activity_vip. The result is nullable
        // and needs a check before use.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @Nullable
    public static ActivityVipBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id lets the library select the matching subclass, and the cast narrows the
        // general ViewDataBinding it returns.
        return (ActivityVipBinding)bind(component, view, R.layout.activity_vip);
    }
}

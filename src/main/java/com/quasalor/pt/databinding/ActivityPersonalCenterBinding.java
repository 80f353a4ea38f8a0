/*
 * Gives typed access to twenty views of the activity_personal_center layout. Callers get them from
 * the inflate factories, which build the tree, or from the bind factories, which wrap an existing
 * one. Every factory ends in the Android data binding library with
 * R.layout.activity_personal_center, and the overloads without a component pass DataBindingUtil's
 * default one. ActivityPersonalCenterBindingImpl's constructor maps views from the tree into the
 * final fields declared here. The layout's root view is not among these fields.
 */
package com.quasalor.pt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quasalor.pt.R;

/**
 * Abstract so the library can return its implementation, which supplies the views and keeps the
 * root view to itself.
 */
public abstract class ActivityPersonalCenterBinding extends ViewDataBinding {

        @NonNull
        public final ImageView backImage;

        @NonNull
        public final ImageView itemImage;

        @NonNull
        public final TextView itemText;

        @NonNull
        public final RelativeLayout loginStatusLayout;

        @NonNull
        public final RelativeLayout meLayout1;

        @NonNull
        public final RelativeLayout meLayout2;

        @NonNull
        public final RelativeLayout meLayout3;

        @NonNull
        public final RelativeLayout meLayout4;

        /**
         * The numbered meLayout fields skip 5. The implementation fills meLayout7 from slot 20 and
         * meLayout8 from slot 19, so the slots are not in numeric order.
         */
        @NonNull
        public final RelativeLayout meLayout6;

        @NonNull
        public final RelativeLayout meLayout7;

        @NonNull
        public final RelativeLayout meLayout8;

        @NonNull
        public final RelativeLayout openVipLayout;

        @NonNull
        public final RecyclerView recycler;

        @NonNull
        public final RelativeLayout rlPersonInfo;

        @NonNull
        public final ImageView userImageView;

        @NonNull
        public final ImageView userNameImageShouji;

        @NonNull
        public final TextView userNameText;

        @NonNull
        public final ImageView vipLogo;

        @NonNull
        public final TextView vipTimeText1;

        @NonNull
        public final TextView vipTimeText2;

    /**
     * Views arrive in field order. _localFieldCount is handed on to ViewDataBinding, and the
     * implementation passes 0.
     */
    protected ActivityPersonalCenterBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView backImage, ImageView itemImage, TextView itemText,
        RelativeLayout loginStatusLayout, RelativeLayout meLayout1, RelativeLayout meLayout2,
        RelativeLayout meLayout3, RelativeLayout meLayout4, RelativeLayout meLayout6,
        RelativeLayout meLayout7, RelativeLayout meLayout8, RelativeLayout openVipLayout,
        RecyclerView recycler, RelativeLayout rlPersonInfo, ImageView userImageView,
        ImageView userNameImageShouji, TextView userNameText, ImageView vipLogo,
        TextView vipTimeText1, TextView vipTimeText2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backImage = backImage;
        this.itemImage = itemImage;
        this.itemText = itemText;
        this.loginStatusLayout = loginStatusLayout;
        this.meLayout1 = meLayout1;
        this.meLayout2 = meLayout2;
        this.meLayout3 = meLayout3;
        this.meLayout4 = meLayout4;
        this.meLayout6 = meLayout6;
        this.meLayout7 = meLayout7;
        this.meLayout8 = meLayout8;
        this.openVipLayout = openVipLayout;
        this.recycler = recycler;
        this.rlPersonInfo = rlPersonInfo;
        this.userImageView = userImageView;
        this.userNameImageShouji = userNameImageShouji;
        this.userNameText = userNameText;
        this.vipLogo = vipLogo;
        this.vipTimeText1 = vipTimeText1;
        this.vipTimeText2 = vipTimeText2;
    }

    /**
     * When attachToRoot is true, the new tree is added to root; otherwise root, which may be null,
     * only supplies layout parameters.
     */
    @NonNull
    public static ActivityPersonalCenterBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout id is fixed, so this factory always builds activity_personal_center, whatever
     * component is given.
     */
    @NonNull
    @Deprecated
    public static ActivityPersonalCenterBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityPersonalCenterBinding>inflateInternal(inflater, R.layout.activity_personal_center, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so nothing is attached.
     */
    @NonNull
    public static ActivityPersonalCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPersonalCenterBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivityPersonalCenterBinding>inflateInternal(inflater, R.layout.activity_personal_center, null, false, component);
    }

    /**
     * Wraps a tree that was already inflated from activity_personal_center rather than inflating a
     * new one.
     */
    public static ActivityPersonalCenterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Casts the general binding that ViewDataBinding.bind returns for this layout id to this type.
     */
    @Deprecated
    public static ActivityPersonalCenterBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (ActivityPersonalCenterBinding)bind(component, view, R.layout.activity_personal_center);
    }
}

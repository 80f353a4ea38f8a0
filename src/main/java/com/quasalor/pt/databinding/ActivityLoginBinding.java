/*
 * Gives typed access to nine views of layout activity_login, two EditTexts, a CheckBox, an
 * ImageView and five TextViews, and provides static factories for that layout. Factories without a
 * component pass DataBindingUtil.getDefaultComponent() to a deprecated overload that inflates
 * through ViewDataBinding.inflateInternal or binds through the inherited bind. A subclass locates
 * the views and passes them to the protected constructor.
 */
package com.quasalor.pt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quasalor.pt.R;

/**
 * Binding for activity_login: phone and code inputs, the code and login buttons, the agreement tick and links.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
    @NonNull
    public final TextView abroadText;
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final TextView fuwuText;
    @NonNull
    public final EditText mobileEdit1;
    @NonNull
    public final EditText mobileEdit2;
    @NonNull
    public final TextView sendButton;
    @NonNull
    public final CheckBox tongyixieyi;
    @NonNull
    public final TextView tvGetCode;
    @NonNull
    public final TextView yinsiText;

    /**
     * Arguments arrive in sorted field-name order, starting with abroadText and ending with
     * yinsiText; each is stored unchanged in its final field.
     */
    protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView abroadText
        , ImageView backImage
        , TextView fuwuText
        , EditText mobileEdit1
        , EditText mobileEdit2
        , TextView sendButton
        , CheckBox tongyixieyi
        , TextView tvGetCode
        , TextView yinsiText
        ) {
        // _localFieldCount is passed straight to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.abroadText = abroadText;
        this.backImage = backImage;
        this.fuwuText = fuwuText;
        this.mobileEdit1 = mobileEdit1;
        this.mobileEdit2 = mobileEdit2;
        this.sendButton = sendButton;
        this.tongyixieyi = tongyixieyi;
        this.tvGetCode = tvGetCode;
        this.yinsiText = yinsiText;
    }
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Delegates with the default component; attachToRoot decides whether the result is added
        // to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the returned root has no parent.
        return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
    }
    @Nullable
    public static ActivityLoginBinding bind(@NonNull View view) {
        // May return null, as the @Nullable annotation warns; check before reading mobileEdit1 or
        // the other fields.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @Nullable
    public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast narrows the inherited bind result to this layout's binding type.
        return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
    }
}

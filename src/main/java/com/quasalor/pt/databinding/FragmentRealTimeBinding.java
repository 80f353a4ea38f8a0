/*
 * Declares the typed view fields for the fragment_real_time layout and the static entry points
 * that create them. Every inflate overload ends in inflateInternal with
 * R.layout.fragment_real_time, while bind attaches to a view that is already inflated. Either way,
 * the concrete subclass fills the fields through the protected constructor. The overloads without
 * a component pass DataBindingUtil's default component.
 */
package com.quasalor.pt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import jaygoo.widget.wlv.WaveLineView;

/**
 * Binding for fragment_real_time: the dialogue list with its side buttons, the voice bar and the text-input bar.
 */
public abstract class FragmentRealTimeBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clTranslate;
    @NonNull
    public final ConstraintLayout clWordTranslate;
    @NonNull
    public final EditText etInput;
    @NonNull
    public final ImageView ivBottomUp;
    @NonNull
    public final ImageView ivClear;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final ImageView ivPhotograph;
    @NonNull
    public final ImageView ivStart;
    @NonNull
    public final ImageView ivTopUp;
    @NonNull
    public final ImageView ivTranslation;
    @NonNull
    public final ImageView ivWordTranslate;
    @NonNull
    public final LinearLayout llRight;
    @NonNull
    public final LinearLayout llTranslate;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvTips;
    @NonNull
    public final View waveLine;
    /**
     * This field is typed as WaveLineView, while waveLine just above is a plain View, so only this
     * field exposes the wave widget's own methods.
     */
    @NonNull
    public final WaveLineView waveLineView;

    /**
     * Takes the views in field-name order, and the subclass maps each one from its slot, so a
     * parameter added here also changes the subclass call. Each final field is set exactly once,
     * here.
     */
    protected FragmentRealTimeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout clTranslate
        , ConstraintLayout clWordTranslate
        , EditText etInput
        , ImageView ivBottomUp
        , ImageView ivClear
        , ImageView ivClose
        , ImageView ivPhotograph
        , ImageView ivStart
        , ImageView ivTopUp
        , ImageView ivTranslation
        , ImageView ivWordTranslate
        , LinearLayout llRight
        , LinearLayout llTranslate
        , RecyclerView recyclerView
        , TextView tvTips
        , View waveLine
        , WaveLineView waveLineView
        ) {
        // The local field count reaches ViewDataBinding before any view is stored. The subclass
        // passes 0 because it tracks no observable fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.clTranslate = clTranslate;
        this.clWordTranslate = clWordTranslate;
        this.etInput = etInput;
        this.ivBottomUp = ivBottomUp;
        this.ivClear = ivClear;
        this.ivClose = ivClose;
        this.ivPhotograph = ivPhotograph;
        this.ivStart = ivStart;
        this.ivTopUp = ivTopUp;
        this.ivTranslation = ivTranslation;
        this.ivWordTranslate = ivWordTranslate;
        this.llRight = llRight;
        this.llTranslate = llTranslate;
        this.recyclerView = recyclerView;
        this.tvTips = tvTips;
        this.waveLine = waveLine;
        this.waveLineView = waveLineView;
    }
    @NonNull
    public static FragmentRealTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // With attachToRoot true, the inflated layout is added to root. With false, root only
        // supplies the layout parameters for the inflated root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentRealTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentRealTimeBinding>inflateInternal(inflater, R.layout.fragment_real_time, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentRealTimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentRealTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with false attach means the root's layout_* attributes have no parent to
        // resolve against until some container adds the view.
        return ViewDataBinding.<FragmentRealTimeBinding>inflateInternal(inflater, R.layout.fragment_real_time, null, false, component);
    }
    @Nullable
    public static FragmentRealTimeBinding bind(@NonNull View view) {
        // The result is marked @Nullable, so callers check it before use.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @Nullable
    public static FragmentRealTimeBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentRealTimeBinding)bind(component, view, R.layout.fragment_real_time);
    }
}

/*
 * Holds typed references to the views of the activity_main layout, so callers can reach each view
 * without looking it up by id. A caller gets an instance from one of the inflate methods, which
 * build the layout's view tree, or from bind, which wraps a tree that already exists. Both paths
 * go through the Android data binding library, which returns ActivityMainBindingImpl, and that
 * class fills every field. The fields are final and set once in the constructor, so each keeps
 * pointing at the same view for the life of the binding.
 */
package com.quasalor.pt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quasalor.pt.R;

/**
 * The class is abstract so the library can return its implementation. Callers use only the public
 * fields and the static factories declared here.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {

        @NonNull
        public final ImageView cleanWordImage;

        @NonNull
        public final FrameLayout flRealTime;

        @NonNull
        public final LinearLayout inputButtonLayout;

        @NonNull
        public final LinearLayout inputEditLayout;

        @NonNull
        public final RelativeLayout inputLanguageButton1;

        @NonNull
        public final RelativeLayout inputLanguageButton2;

        @NonNull
        public final TextView inputLanguageText1;

        @NonNull
        public final TextView inputLanguageText2;

        @NonNull
        public final TextView inputLanguageTipsText1;

        @NonNull
        public final TextView inputLanguageTipsText2;

        @NonNull
        public final LinearLayout languageSelectLayout;

        /**
         * ActivityMainBindingImpl fills this field from slot 0 of its mapped views, which is the
         * layout's outermost view, not a child.
         */
        @NonNull
        public final RelativeLayout layoutRoot;

        @NonNull
        public final RelativeLayout mainFun;

        /**
         * mainRecycler and recyclerView are two separate RecyclerViews mapped from different ids,
         * so an adapter set on one does not affect the other.
         */
        @NonNull
        public final RecyclerView mainRecycler;

        @NonNull
        public final TextView noDataPrompt;

        @NonNull
        public final TextView noDataPrompt1;

        @NonNull
        public final LinearLayout noDataPromptLayout;

        @NonNull
        public final ImageView qiehuanIconImage;

        @NonNull
        public final RecyclerView recyclerView;

        @NonNull
        public final RelativeLayout rlOther;

        @NonNull
        public final ImageView settings;

        @NonNull
        public final ConstraintLayout speechSoundsLayout;

        @NonNull
        public final TextView speechText1;

        @NonNull
        public final TextView speechText2;

        @NonNull
        public final TextView speechTextTips1;

        @NonNull
        public final TextView speechTextTips2;

        @NonNull
        public final TextView speechZhuanTextButton;

        @NonNull
        public final TextView speechZhuanTextButton2;

        @NonNull
        public final RelativeLayout speechZhuanTextLayout;

        @NonNull
        public final TextView switchLanguage1;

        @NonNull
        public final TextView switchLanguage2;

        @NonNull
        public final LinearLayout voiceInputButtonLayoiut1;

        @NonNull
        public final LinearLayout voiceInputButtonLayoiut2;

    /**
     * The view parameters come in the order the fields are declared, not in view-id order; the
     * subclass does the reordering. Adding a view therefore means changing the field list, this
     * parameter list and the subclass call together. _localFieldCount is handed on to
     * ViewDataBinding, and ActivityMainBindingImpl passes 0.
     */
    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView cleanWordImage, FrameLayout flRealTime, LinearLayout inputButtonLayout,
        LinearLayout inputEditLayout, RelativeLayout inputLanguageButton1,
        RelativeLayout inputLanguageButton2, TextView inputLanguageText1,
        TextView inputLanguageText2, TextView inputLanguageTipsText1,
        TextView inputLanguageTipsText2, LinearLayout languageSelectLayout,
        RelativeLayout layoutRoot, RelativeLayout mainFun, RecyclerView mainRecycler,
        TextView noDataPrompt, TextView noDataPrompt1, LinearLayout noDataPromptLayout,
        ImageView qiehuanIconImage, RecyclerView recyclerView, RelativeLayout rlOther,
        ImageView settings, ConstraintLayout speechSoundsLayout, TextView speechText1,
        TextView speechText2, TextView speechTextTips1, TextView speechTextTips2,
        TextView speechZhuanTextButton, TextView speechZhuanTextButton2,
        RelativeLayout speechZhuanTextLayout, TextView switchLanguage1, TextView switchLanguage2,
        LinearLayout voiceInputButtonLayoiut1, LinearLayout voiceInputButtonLayoiut2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cleanWordImage = cleanWordImage;
        this.flRealTime = flRealTime;
        this.inputButtonLayout = inputButtonLayout;
        this.inputEditLayout = inputEditLayout;
        this.inputLanguageButton1 = inputLanguageButton1;
        this.inputLanguageButton2 = inputLanguageButton2;
        this.inputLanguageText1 = inputLanguageText1;
        this.inputLanguageText2 = inputLanguageText2;
        this.inputLanguageTipsText1 = inputLanguageTipsText1;
        this.inputLanguageTipsText2 = inputLanguageTipsText2;
        this.languageSelectLayout = languageSelectLayout;
        this.layoutRoot = layoutRoot;
        this.mainFun = mainFun;
        this.mainRecycler = mainRecycler;
        this.noDataPrompt = noDataPrompt;
        this.noDataPrompt1 = noDataPrompt1;
        this.noDataPromptLayout = noDataPromptLayout;
        this.qiehuanIconImage = qiehuanIconImage;
        this.recyclerView = recyclerView;
        this.rlOther = rlOther;
        this.settings = settings;
        this.speechSoundsLayout = speechSoundsLayout;
        this.speechText1 = speechText1;
        this.speechText2 = speechText2;
        this.speechTextTips1 = speechTextTips1;
        this.speechTextTips2 = speechTextTips2;
        this.speechZhuanTextButton = speechZhuanTextButton;
        this.speechZhuanTextButton2 = speechZhuanTextButton2;
        this.speechZhuanTextLayout = speechZhuanTextLayout;
        this.switchLanguage1 = switchLanguage1;
        this.switchLanguage2 = switchLanguage2;
        this.voiceInputButtonLayoiut1 = voiceInputButtonLayoiut1;
        this.voiceInputButtonLayoiut2 = voiceInputButtonLayoiut2;
    }

    /**
     * Uses the process-wide default component. When attachToRoot is true, the new tree is added to
     * root; otherwise root, which may be null, only supplies layout parameters.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates through the library with an explicit component. The layout id is fixed, so this
     * factory can only build activity_main.
     */
    @NonNull
    @Deprecated
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the root view gets no layout parameters until it is attached
     * somewhere.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes a null root and false, so nothing is attached and the component is the only extra
     * input.
     */
    @NonNull
    @Deprecated
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
    }

    /**
     * Wraps a view tree that was already inflated from activity_main, instead of inflating a new
     * one.
     */
    public static ActivityMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Delegates to ViewDataBinding.bind with this layout's id, then casts the general binding type
     * it returns to ActivityMainBinding.
     */
    @Deprecated
    public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
    }
}

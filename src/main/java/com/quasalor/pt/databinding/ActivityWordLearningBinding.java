/*
 * Gives typed, final references to twelve views of the activity_word_learning layout and declares
 * no bindable variables. An instance comes from inflate or bind, each ending in the data binding
 * library with R.layout.activity_word_learning. The library builds the generated subclass, which
 * finds the views and passes them to the protected constructor. Callers then read the public
 * fields instead of looking views up by id.
 */
package com.quasalor.pt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quasalor.pt.R;

public abstract class ActivityWordLearningBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final ImageView jiashuju;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ImageView searchIconLayout;
    @NonNull
    public final RecyclerView wordDetailsRecyclerview;
    @NonNull
    public final RecyclerView wordDetailsRecyclerview2;
    @NonNull
    public final TextView wordDisplayText;
    @NonNull
    public final EditText wordEdit;
    @NonNull
    public final ImageView wordJumpButtom;
    @NonNull
    public final LinearLayout wordLayout;
    @NonNull
    public final ImageView wordSearchButton;
    @NonNull
    public final TextView zhText3;

    /**
     * Receives views that the generated subclass has already located and keeps each in a final
     * field. The first three arguments go straight to ViewDataBinding, which keeps the root and
     * component.
     */
    protected ActivityWordLearningBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView backButton, ImageView jiashuju, ProgressBar progressBar, ImageView searchIconLayout,
            RecyclerView wordDetailsRecyclerview, RecyclerView wordDetailsRecyclerview2, TextView wordDisplayText,
            EditText wordEdit, ImageView wordJumpButtom, LinearLayout wordLayout, ImageView wordSearchButton,
            TextView zhText3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.jiashuju = jiashuju;
        this.progressBar = progressBar;
        this.searchIconLayout = searchIconLayout;
        this.wordDetailsRecyclerview = wordDetailsRecyclerview;
        this.wordDetailsRecyclerview2 = wordDetailsRecyclerview2;
        this.wordDisplayText = wordDisplayText;
        this.wordEdit = wordEdit;
        this.wordJumpButtom = wordJumpButtom;
        this.wordLayout = wordLayout;
        this.wordSearchButton = wordSearchButton;
        this.zhText3 = zhText3;
    }

    @NonNull
    public static ActivityWordLearningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Uses the default component, which is null unless one has been registered through
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityWordLearningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // root gives the inflated layout its parameters. When attachToRoot is true the new
        // hierarchy is also added to root; otherwise the caller must attach getRoot() itself.
        return ViewDataBinding.<ActivityWordLearningBinding>inflateInternal(inflater, R.layout.activity_word_learning, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityWordLearningBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the returned root is detached and carries no
        // parent-supplied layout parameters.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityWordLearningBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityWordLearningBinding>inflateInternal(inflater, R.layout.activity_word_learning, null, false, component);
    }

    public static ActivityWordLearningBinding bind(@NonNull View view) {
        // For a view already inflated from activity_word_learning, using the same default
        // component as the inflate overloads.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityWordLearningBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on view being the root of an activity_word_learning layout, and the
        // library resolves the binding from that layout id.
        return (ActivityWordLearningBinding)bind(component, view, R.layout.activity_word_learning);
    }
}

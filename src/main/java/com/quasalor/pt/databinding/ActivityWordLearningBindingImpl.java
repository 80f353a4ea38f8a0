/*
 * Implements the activity_word_learning binding. In one pass, construction finds twelve identified
 * views and the root LinearLayout, passes the twelve to the base class, and schedules a first
 * rebind. The layout binds no expressions, so the only state is a dirty-flag word that
 * invalidateAll sets, executeBindings clears and hasPendingBindings tests.
 */
package com.quasalor.pt.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quasalor.pt.R;

public class ActivityWordLearningBindingImpl extends ActivityWordLearningBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots start at 1 because mapBindings puts the root in slot 0. The highest slot, 12, plus
        // the root gives the array size of 13 used below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_button, 1);
        sViewsWithIds.put(R.id.search_icon_layout, 2);
        sViewsWithIds.put(R.id.word_edit, 3);
        sViewsWithIds.put(R.id.word_search_button, 4);
        sViewsWithIds.put(R.id.word_jump_buttom, 5);
        sViewsWithIds.put(R.id.word_layout, 6);
        sViewsWithIds.put(R.id.word_display_text, 7);
        sViewsWithIds.put(R.id.progressBar, 8);
        sViewsWithIds.put(R.id.word_details_recyclerview, 9);
        sViewsWithIds.put(R.id.zh_text_3, 10);
        sViewsWithIds.put(R.id.word_details_recyclerview2, 11);
        sViewsWithIds.put(R.id.jiashuju, 12);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityWordLearningBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 13-slot array in a single walk of the hierarchy, before any field
        // of this class is assigned.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityWordLearningBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order rather than slot order. For
        // example, jiashuju (slot 12) is the second argument and progressBar (slot 8) the third,
        // so a cast must change whenever a slot's view type changes.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ProgressBar) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the layout tag mapBindings relied on. setRootTag then stores this binding on the
        // root so a later lookup on the same view finds it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks the one flag bit, so the binding stays pending until requestRebind leads
                // to executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout has no variables. Nothing is stored, and every id is reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to bind, executing only clears the pending state so hasPendingBindings
            // returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

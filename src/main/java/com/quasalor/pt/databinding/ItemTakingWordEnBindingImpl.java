/*
 * Finds the views of item_taking_word_en, hands them to the parent constructor and keeps a dirty
 * flag that records whether a binding pass is pending. The public constructor calls mapBindings
 * over the root with room for 12 views and the id table built in the static block. The private
 * constructor casts array slots to the parent's fields, clears the root view's tag, tags the root
 * and schedules a first pass. With no variables or observed fields, executeBindings only clears
 * the flag.
 */
package com.quasalor.pt.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quasalor.pt.R;

public class ItemTakingWordEnBindingImpl extends ItemTakingWordEnBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is the root, which is why
        // numbering starts at 1 and mapBindings is asked for 12 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.en_text_layout, 1);
        sViewsWithIds.put(R.id.en_taking_text_1, 2);
        sViewsWithIds.put(R.id.en_taking_text_2, 3);
        sViewsWithIds.put(R.id.progressBar, 4);
        sViewsWithIds.put(R.id.em_text_layout, 5);
        sViewsWithIds.put(R.id.en_taking_text_3, 6);
        sViewsWithIds.put(R.id.en_taking_text_4, 7);
        sViewsWithIds.put(R.id.progressBar_2, 8);
        sViewsWithIds.put(R.id.en_taking_text_5, 9);
        sViewsWithIds.put(R.id.en_taking_text_6, 10);
        sViewsWithIds.put(R.id.en_taking_text_7, 11);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public ItemTakingWordEnBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemTakingWordEnBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are taken by table position, not field order: emTextLayout is slot 5,
        // enTakingText3 slot 6, progressBar2 slot 8. The 0 is the local field count, since nothing
        // is observed.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (LinearLayout) bindings[1]
            , (ProgressBar) bindings[4]
            , (ProgressBar) bindings[8]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the tag that mapBindings read from the root before setRootTag stores this binding
        // on the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag bit; any non-zero value makes hasPendingBindings report
                // true until executeBindings runs.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing under the same lock that hasPendingBindings reads with keeps it from seeing a
        // half-written long.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

/*
 * Fills the free-trial binding from an inflated view tree: mapBindings walks the tree into a
 * twelve-slot array using the id-to-slot table, and the private constructor casts each slot to the
 * superclass field type. The root LinearLayout sits in slot 0 and is kept in mboundView0. After
 * construction the binding is tagged on the root and marked dirty once; with no variables or
 * observed fields, later rebinds only reset the flag.
 */
package com.quasalor.pt.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quasalor.pt.R;

/**
 * Binding with no variables and no expressions, so executeBindings only clears the dirty flag.
 */
public class ActivityFreeTrialBindingImpl extends ActivityFreeTrialBinding  {

    /**
     * Null: mapBindings gets no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, found by its layout tag.
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 11 follow the put order; with slot 0 for the root, this gives the size 12
        // used in mapBindings.
        sViewsWithIds.put(R.id.back_image, 1);
        sViewsWithIds.put(R.id.free_text_1, 2);
        sViewsWithIds.put(R.id.free_text_2, 3);
        sViewsWithIds.put(R.id.free_text_3, 4);
        sViewsWithIds.put(R.id.free_recycler, 5);
        sViewsWithIds.put(R.id.free_text_8, 6);
        sViewsWithIds.put(R.id.free_text_9, 7);
        sViewsWithIds.put(R.id.free_text_10, 8);
        sViewsWithIds.put(R.id.fuwu_button, 9);
        sViewsWithIds.put(R.id.yinsi_button, 10);
        sViewsWithIds.put(R.id.user_evaluation_recycler, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityFreeTrialBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * For example, freeText10 sorts before freeText2, so bindings[8], the free_text_10 view, is
     * the fourth view argument.
     */
    private ActivityFreeTrialBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order (field names sorted), not slot order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[10]
            );
        // Slot 0 holds the root found by its layout tag; it is cast to LinearLayout, so a
        // different root type in the layout would fail here.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears that layout tag before setRootTag records this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag to 0x1 and requests a rebind, so hasPendingBindings reports true until
        // executeBindings clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // No variables and no expressions: nothing to bind.
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

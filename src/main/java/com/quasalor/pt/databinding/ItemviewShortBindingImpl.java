/*
 * Concrete binding for itemview_short. mapBindings fills a four-slot array from the view tree
 * using the id table, and the private constructor casts those slots into the parent's three public
 * fields. It keeps the root LinearLayout in a private field because the parent exposes no field
 * for it. The dirty flag is the only state: invalidateAll sets it to 1, hasPendingBindings reports
 * whether it is nonzero, and executeBindings resets it, each under the instance lock.
 */
package com.quasalor.pt.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quasalor.pt.R;

public class ItemviewShortBindingImpl extends ItemviewShortBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is reserved for the root, so tv_key takes slot 1, sele_lang_layout slot 2 and
        // tv_name slot 3.
        sViewsWithIds.put(R.id.tv_key, 1);
        sViewsWithIds.put(R.id.sele_lang_layout, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemviewShortBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 4 is the root plus the three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemviewShortBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. For example, the
        // RelativeLayout comes first but is read from slot 2.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag once mapBindings has used it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This overwrites the all-bits initializer with 1 and requests a rebind, so a binding pass
        // is pending right after construction.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions are bound, so executing only clears the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Builds FragmentRealTimeBinding from an inflated fragment_real_time tree. mapBindings walks the
 * tree once into an 18-slot array, with the root in slot 0 and the 17 ids of the static table in
 * slots 1 to 17. The private constructor then casts each slot to its field's type. There are no
 * variables or expressions, so the only state is the dirty flag, set by invalidateAll and cleared
 * by executeBindings under the binding's lock.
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
public class FragmentRealTimeBindingImpl extends FragmentRealTimeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, found by its layout tag.
        sViewsWithIds = new SparseIntArray();
        // Slot numbers are positions in the array, not view ids. tvTips is slot 1, so bindings[1]
        // becomes the tvTips argument.
        sViewsWithIds.put(R.id.tvTips, 1);
        sViewsWithIds.put(R.id.llTranslate, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.llRight, 4);
        sViewsWithIds.put(R.id.ivTopUp, 5);
        sViewsWithIds.put(R.id.ivBottomUp, 6);
        sViewsWithIds.put(R.id.ivClear, 7);
        sViewsWithIds.put(R.id.clTranslate, 8);
        sViewsWithIds.put(R.id.ivWordTranslate, 9);
        sViewsWithIds.put(R.id.ivStart, 10);
        sViewsWithIds.put(R.id.ivPhotograph, 11);
        sViewsWithIds.put(R.id.waveLineView, 12);
        sViewsWithIds.put(R.id.waveLine, 13);
        sViewsWithIds.put(R.id.clWordTranslate, 14);
        sViewsWithIds.put(R.id.etInput, 15);
        sViewsWithIds.put(R.id.ivTranslation, 16);
        sViewsWithIds.put(R.id.ivClose, 17);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentRealTimeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 18 is one slot for the root plus the 17 table entries, so it covers the
        // highest slot, 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentRealTimeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order (field names sorted), not slot order.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.EditText) bindings[15]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[13]
            , (jaygoo.widget.wlv.WaveLineView) bindings[12]
            );
        // For example, etInput in slot 15 is the third view argument because the superclass lists
        // clTranslate and clWordTranslate first. A view of the wrong type in any slot fails its
        // cast above with ClassCastException.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers run once super returns, so the all-ones dirty value is set first and
        // then replaced by 0x1 here, which queues one empty pass.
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
            // The flag is nonzero from construction until the first executeBindings, and again
            // after each invalidateAll.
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
        // No observable fields are registered, so no field change triggers a rebind.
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

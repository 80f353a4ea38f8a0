/*
 * Implements the activity_vip binding. During construction it finds the layout's 25 identified
 * views plus its root and hands the 25 to ActivityVipBinding's constructor. The layout has no
 * bound expressions or variables, so the binding's only state is a dirty-flag word. invalidateAll
 * sets it and schedules a rebind, executeBindings clears it, and hasPendingBindings reports
 * whether it is nonzero. The root LinearLayout is kept in a private field rather than passed to
 * the base class.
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

public class ActivityVipBindingImpl extends ActivityVipBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Assigns each view id a slot in the array that mapBindings fills. Slots run from 1 to 25
        // because slot 0 holds the root, which is why the array is created with 26 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_image, 1);
        sViewsWithIds.put(R.id.vip_tsip_recyclerview, 2);
        sViewsWithIds.put(R.id.tvVipScopeHint, 3);
        sViewsWithIds.put(R.id.vip_recycler, 4);
        sViewsWithIds.put(R.id.clPay, 5);
        sViewsWithIds.put(R.id.llWechatPay, 6);
        sViewsWithIds.put(R.id.ivWechatPay, 7);
        sViewsWithIds.put(R.id.llAliPay, 8);
        sViewsWithIds.put(R.id.ivAliPay, 9);
        sViewsWithIds.put(R.id.llUse, 10);
        sViewsWithIds.put(R.id.tvUse, 11);
        sViewsWithIds.put(R.id.tvExcludeVideoNote, 12);
        sViewsWithIds.put(R.id.llAgreement, 13);
        sViewsWithIds.put(R.id.ivSelect, 14);
        sViewsWithIds.put(R.id.tvPayAgree, 15);
        sViewsWithIds.put(R.id.tiaokuan_1, 16);
        sViewsWithIds.put(R.id.tiaokuan_text_1, 17);
        sViewsWithIds.put(R.id.tiaokuan_view_1, 18);
        sViewsWithIds.put(R.id.tiaokuan_3, 19);
        sViewsWithIds.put(R.id.tiaokuan_text_3, 20);
        sViewsWithIds.put(R.id.tiaokuan_view_3, 21);
        sViewsWithIds.put(R.id.tiaokuan_2, 22);
        sViewsWithIds.put(R.id.tiaokuan_text_2, 23);
        sViewsWithIds.put(R.id.tiaokuan_view_2, 24);
        sViewsWithIds.put(R.id.vip_web, 25);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityVipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the hierarchy under root once and returns the views in slot order. The
        // private constructor reads every view from this array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActivityVipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order, so each cast
        // must match the view at that slot. For example, slot 1 (back_image) is an ImageView
        // passed first, and slot 5 (clPay) is a ConstraintLayout passed second. The leading 0
        // means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[20]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[21]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.quasalor.pt.widget.LollipopFixedWebView) bindings[25]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that mapBindings read from the root, before setRootTag records
        // this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single flag bit so hasPendingBindings returns true. requestRebind then
                // schedules executeBindings, which clears the bit.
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
        // The layout declares no variables. Nothing is stored, and true is returned for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions are bound, so executing only resets the pending state and
            // hasPendingBindings turns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

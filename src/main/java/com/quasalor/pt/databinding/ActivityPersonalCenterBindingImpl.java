/*
 * Provides the concrete binding for activity_personal_center. It gathers the layout's views into a
 * 21-slot array using a fixed id-to-index table, passes twenty of them to the parent constructor
 * and keeps the root LinearLayout in a private field. The layout has no variables or expressions,
 * so once construction marks the binding dirty, executeBindings only clears that flag.
 */
package com.quasalor.pt.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quasalor.pt.R;

public class ActivityPersonalCenterBindingImpl extends ActivityPersonalCenterBinding {

    /**
     * Null here means no included layouts, so mapBindings builds no nested bindings.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    // Maps view ids to their index in the bindings array
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is left out of the table because mapBindings puts the root view there.
        sViewsWithIds.put(R.id.back_image, 1);
        sViewsWithIds.put(R.id.login_status_layout, 2);
        sViewsWithIds.put(R.id.user_image_view, 3);
        sViewsWithIds.put(R.id.user_name_image_shouji, 4);
        sViewsWithIds.put(R.id.user_name_text, 5);
        sViewsWithIds.put(R.id.open_vip_layout, 6);
        sViewsWithIds.put(R.id.vip_logo, 7);
        sViewsWithIds.put(R.id.vip_time_text_1, 8);
        sViewsWithIds.put(R.id.vip_time_text_2, 9);
        sViewsWithIds.put(R.id.me_layout_1, 10);
        sViewsWithIds.put(R.id.me_layout_2, 11);
        sViewsWithIds.put(R.id.me_layout_3, 12);
        sViewsWithIds.put(R.id.me_layout_4, 13);
        sViewsWithIds.put(R.id.recycler, 14);
        sViewsWithIds.put(R.id.rlPersonInfo, 15);
        sViewsWithIds.put(R.id.item_image, 16);
        sViewsWithIds.put(R.id.item_text, 17);
        sViewsWithIds.put(R.id.me_layout_6, 18);
        sViewsWithIds.put(R.id.me_layout_8, 19);
        sViewsWithIds.put(R.id.me_layout_7, 20);
    }

    /**
     * Starts with every bit set until invalidateAll reduces it to one bit. All access happens
     * under synchronized(this).
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityPersonalCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 21 is the root's slot 0 plus the 20 ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityPersonalCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the parent's fields, so the indices jump around. meLayout7 takes
        // bindings[20] and meLayout8 takes bindings[19], matching R.id.me_layout_7 → 20 and
        // R.id.me_layout_8 → 19.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag; setRootTag then records this binding on root so the library can
        // find it from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and schedules the first executeBindings pass.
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
    }
}

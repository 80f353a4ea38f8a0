/*
 * Concrete binding for ucrop_activity_photobox. mapBindings scans the inflated tree once into a
 * nine-slot array guided by the id table, and the private constructor casts each slot into the
 * parent's typed fields. Nothing is data-bound, so the only state is a dirty flag under the
 * instance lock: set to 1 by invalidateAll, checked by hasPendingBindings and cleared by
 * executeBindings.
 */
package com.quasalor.pt.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quasalor.pt.R;

public class UcropActivityPhotoboxBindingImpl extends UcropActivityPhotoboxBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 belongs to the root, so the ids take slots 1 to 8. For example, ucrop maps to
        // slot 1 and is cast to UCropView.
        sViewsWithIds.put(R.id.ucrop, 1);
        sViewsWithIds.put(R.id.back_image, 2);
        sViewsWithIds.put(R.id.reselect_image_layout, 3);
        sViewsWithIds.put(R.id.lock_crop_layout, 4);
        sViewsWithIds.put(R.id.determine_image_layout, 5);
        sViewsWithIds.put(R.id.taking_layout_lang, 6);
        sViewsWithIds.put(R.id.taking_word_lang_1, 7);
        sViewsWithIds.put(R.id.taking_word_lang_2, 8);
    }

    public UcropActivityPhotoboxBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 9 is the root slot plus the eight mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private UcropActivityPhotoboxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. backImage comes from slot
        // 2, the UCropView from slot 1, and ucropPhotobox from slot 0, the root.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (com.yalantis.ucrop.view.UCropView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // Clears the layout tag on the root container after mapBindings has read it.
        this.ucropPhotobox.setTag(null);
        setRootTag(root);
        // Runs after the all-bits field initializer and sets the flag to 1, so a rebind is pending
        // until executeBindings runs.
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
        // With no bound expressions, executing only resets the flags to 0, and hasPendingBindings
        // then reports false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Implements the activity_ucrop binding. It finds the layout's views once, at construction, and
 * keeps a dirty-flag word that records whether a rebind is pending. No view here is bound to an
 * expression, so executeBindings only clears the flags, and the PhotoViewModel is just stored.
 * Construction maps the views, tags the root, then invalidates, so the scheduled rebind runs
 * executeBindings.
 */
package com.quasalor.pt.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quasalor.pt.R;
import com.quasalor.pt.ui.camera.PhotoViewModel;

public class ActivityUcropBindingImpl extends ActivityUcropBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives each view id its slot in the array that mapBindings fills. Slot 0 is taken by the
        // root, so numbering starts at 1 and the array needs 5 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ucrop_photobox, 1);
        sViewsWithIds.put(R.id.ucrop_frame, 2);
        sViewsWithIds.put(R.id.ucrop, 3);
        sViewsWithIds.put(R.id.test, 4);
    }

    public ActivityUcropBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityUcropBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.Button) bindings[4]
            , (com.yalantis.ucrop.view.UCropView) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            );
        // Clears the layout tag that mapBindings read from the root. setRootTag then records this
        // binding on the root view.
        this.linearLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings return true until executeBindings
                // resets it. During construction this replaces the all-ones starting value.
                mDirtyFlags = 0x2L;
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
        // Only id 4 is accepted. Any other id changes nothing and returns false.
        if (4 == variableId) {
            setPhotoViewModel((com.quasalor.pt.ui.camera.PhotoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPhotoViewModel(@Nullable PhotoViewModel PhotoViewModel) {
        // Only stores the reference for getPhotoViewModel. No dirty flag is set and no rebind is
        // requested, since no view reads the model.
        this.mPhotoViewModel = PhotoViewModel;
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
    /**
     * Field initializers run after the super constructor but before the constructor body, so every
     * bit is set until invalidateAll replaces the value.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

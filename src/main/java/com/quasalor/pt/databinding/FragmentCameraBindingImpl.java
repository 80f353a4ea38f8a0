/*
 * Maps the views of the camera fragment layout into the fields of FragmentCameraBinding. The
 * static id table gives each view id a slot in the array that mapBindings fills, and the private
 * constructor hands those slots to the superclass by type. The layout binds no data, so the dirty
 * flag only records whether a rebind was requested. invalidateAll sets it, executeBindings clears
 * it and hasPendingBindings reads it, each under the binding's own lock.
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
public class FragmentCameraBindingImpl extends FragmentCameraBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, found by its layout tag.
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 9 must stay below the size of 10 passed to mapBindings in the public
        // constructor, so a new id here needs a larger count there.
        sViewsWithIds.put(R.id.view_finder, 1);
        sViewsWithIds.put(R.id.back_image, 2);
        sViewsWithIds.put(R.id.choose_language_taking_photos, 3);
        sViewsWithIds.put(R.id.picture_translation_button_1, 4);
        sViewsWithIds.put(R.id.left_right_replacement, 5);
        sViewsWithIds.put(R.id.picture_translation_button_2, 6);
        sViewsWithIds.put(R.id.open_lighting, 7);
        sViewsWithIds.put(R.id.camera_tips_text, 8);
        sViewsWithIds.put(R.id.camera_ui_container, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentCameraBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentCameraBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order (field names sorted), not slot order.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (androidx.camera.view.PreviewView) bindings[1]
            );
        // The root is kept only in this private field while the other slots go to the superclass.
        // For example, back_image is in slot 2 and is therefore the first view argument above,
        // while slot 0 is read only here.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer that sets all bits runs when super returns, before this call.
        // invalidateAll then leaves the flag at 0x1 and queues the first pass, which binds
        // nothing.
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
            // Any id and value is accepted and discarded, and the result is true for every call.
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

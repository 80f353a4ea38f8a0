/*
 * Concrete binding for activity_translation_results. It finds thirteen views with ids plus the
 * root RelativeLayout through mapBindings, passes them to the parent in its parameter order, and
 * marks itself dirty. There are no variables or expressions, so executeBindings only clears the
 * dirty flags. After the first binding pass, hasPendingBindings goes back to false.
 */
package com.quasalor.pt.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quasalor.pt.R;

public class ActivityTranslationResultsBindingImpl extends ActivityTranslationResultsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids take slots 1 to 13, and slot 0 is left for the root view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.result_title_layout, 1);
        sViewsWithIds.put(R.id.back_image, 2);
        sViewsWithIds.put(R.id.result_title, 3);
        sViewsWithIds.put(R.id.results_image, 4);
        sViewsWithIds.put(R.id.language_seleted_layout, 5);
        sViewsWithIds.put(R.id.radio_button_1, 6);
        sViewsWithIds.put(R.id.radio_button_2, 7);
        sViewsWithIds.put(R.id.radio_button_3, 8);
        sViewsWithIds.put(R.id.more_languages, 9);
        sViewsWithIds.put(R.id.results_text, 10);
        sViewsWithIds.put(R.id.seleted_copy_layout, 11);
        sViewsWithIds.put(R.id.copy, 12);
        sViewsWithIds.put(R.id.shear, 13);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ActivityTranslationResultsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root plus the thirteen ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityTranslationResultsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. For example, the copy
        // TextView is second in the list but comes from slot 12, where R.id.copy is mapped.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (TextView) bindings[12]
            , (RelativeLayout) bindings[5]
            , (TextView) bindings[9]
            , (RadioButton) bindings[6]
            , (RadioButton) bindings[7]
            , (RadioButton) bindings[8]
            , (TextView) bindings[3]
            , (RelativeLayout) bindings[1]
            , (ImageView) bindings[4]
            , (EditText) bindings[10]
            , (RelativeLayout) bindings[11]
            , (TextView) bindings[13]
            );
        // The root is held privately and its tag is cleared before setRootTag links it to this
        // binding.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty, so hasPendingBindings reports true until executeBindings runs.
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
        // Accepts any variable id without storing it and always reports true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With nothing to apply, clearing the flags under the lock is enough to finish a pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}

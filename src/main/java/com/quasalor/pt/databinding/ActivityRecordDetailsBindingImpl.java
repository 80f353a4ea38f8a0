/*
 * Concrete binding for activity_record_details that maps thirteen views with ids plus the root
 * LinearLayout. On its first pass it applies status-bar top padding to the root. Construction runs
 * mapBindings over 14 slots, passes the views to the parent, tags the root and calls
 * invalidateAll. Later, executeBindings reads and clears the dirty flags under the lock, and runs
 * the padding adapter only if bit 0x1 was set.
 */
package com.quasalor.pt.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.common.frame.base.BindingAdapterKt;
import com.quasalor.pt.R;

public class ActivityRecordDetailsBindingImpl extends ActivityRecordDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 holds the root, so ids take
        // slots 1 to 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_image, 1);
        sViewsWithIds.put(R.id.details_text_1, 2);
        sViewsWithIds.put(R.id.details_text_2, 3);
        sViewsWithIds.put(R.id.ispeech_to_text_voice_xiangqing, 4);
        sViewsWithIds.put(R.id.details_text_3, 5);
        sViewsWithIds.put(R.id.ispeech_to_text_voice_layout, 6);
        sViewsWithIds.put(R.id.ispeech_to_text_voice_bottom, 7);
        sViewsWithIds.put(R.id.voice_play_image, 8);
        sViewsWithIds.put(R.id.play_source_voice_text_2, 9);
        sViewsWithIds.put(R.id.details_text_layout, 10);
        sViewsWithIds.put(R.id.details_text_4, 11);
        sViewsWithIds.put(R.id.record_detail_paly, 12);
        sViewsWithIds.put(R.id.ivCopy, 13);
    }
    /**
     * The root has no entry in the id table, yet it is kept here because executeBindings pads it.
     */
    @NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ActivityRecordDetailsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the root slot plus the thirteen slots mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityRecordDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's parameter order, not in slot order. For example,
        // detailsText3 comes from slot 5 and detailsText4 from slot 11, matching the id table.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[11]
            , (ConstraintLayout) bindings[10]
            , (RelativeLayout) bindings[7]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[4]
            , (ImageView) bindings[13]
            , (TextView) bindings[9]
            , (ImageView) bindings[12]
            , (ImageView) bindings[8]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag links root to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        // The flags are copied and cleared in one locked step, so a flag set while binding runs is
        // kept for the next pass and not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // In the shown code, only invalidateAll sets bit 0x1, so padding is applied after
        // construction or after an explicit invalidation.
        if ((dirtyFlags & 0x1L) != 0) {
            BindingAdapterKt.setStatusBarPaddingTop(this.mboundView0, true);
        }
    }
}

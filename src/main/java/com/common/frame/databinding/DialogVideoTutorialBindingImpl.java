/*
 * Creates the video tutorial dialog binding from a tagged root. mapBindings collects the root and
 * five id-listed views into a six-slot array, and the constructor casts slots 1 to 5 into the
 * fields and requests a first pass. With no variables, executeBindings does nothing but clear the
 * dirty flag that hasPendingBindings checks.
 */
package com.common.frame.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.SurfaceView;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.common.frame.R;

public class DialogVideoTutorialBindingImpl extends DialogVideoTutorialBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is the root (found by its tag "layout/dialog_video_tutorial_0"), the others are found by id.
    sViewsWithIds = new SparseIntArray();
    // The slots follow the field order: btn_close is 1, ivCover 2, ivPlay 3, tvTitle 4 and
    // videoView 5.
    sViewsWithIds.put(R.id.btn_close, 1);
    sViewsWithIds.put(R.id.ivCover, 2);
    sViewsWithIds.put(R.id.ivPlay, 3);
    sViewsWithIds.put(R.id.tvTitle, 4);
    sViewsWithIds.put(R.id.videoView, 5);
  }

  public DialogVideoTutorialBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private DialogVideoTutorialBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 1 to 3 are cast to ImageView and slot 5 to SurfaceView, so the views with those ids in
    // the layout must be of those types.
    super(bindingComponent, root, 0
      , (ImageView) bindings[1]
      , (ImageView) bindings[2]
      , (ImageView) bindings[3]
      , (TextView) bindings[4]
      , (SurfaceView) bindings[5]
      );
    root.setTag(null);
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
        return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variables: every id is accepted and ignored, as generated code does for such layouts.
    return true;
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
   * Starts at all ones once super() returns. The invalidateAll call in the constructor then sets
   * it to 1, and executeBindings later sets it to 0.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}

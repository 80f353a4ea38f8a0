/*
 * Builds the activity_container binding from a tagged root and runs one empty binding pass, since
 * the layout binds nothing. The dirty flag only records whether that pass is still due.
 */
package com.common.frame.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.common.frame.R;

public class ActivityContainerBindingImpl extends ActivityContainerBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is the root (found by its tag "layout/activity_container_0"), the others are found by id.
    sViewsWithIds = new SparseIntArray();

  }

  public ActivityContainerBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Asks mapBindings for one slot, the root itself, and passes the array to the private
    // constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private ActivityContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // There are zero observed fields. Slot 0, the root, becomes flContainer, so the cast needs the
    // layout's root to be a FrameLayout.
    super(bindingComponent, root, 0
      , (FrameLayout) bindings[0]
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
   * Java assigns this all-ones value after super() returns and before the constructor body runs.
   * invalidateAll then lowers it to 1 until executeBindings clears it.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}

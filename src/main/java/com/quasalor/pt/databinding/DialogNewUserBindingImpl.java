/*
 * Connects the new-user dialog layout to its binding. One mapBindings walk fills six slots from
 * the static id table, the constructor hands slots 1 to 5 to the superclass in parameter order,
 * keeps slot 0 as the root and schedules a first pass. No data is bound, so mDirtyFlags, guarded
 * by the instance lock, is the only state: invalidateAll sets it and executeBindings clears it.
 */
package com.quasalor.pt.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quasalor.pt.R;

public class DialogNewUserBindingImpl extends DialogNewUserBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  static {
    // view id -> slot in the bindings array (slot 0 is the root, tagged layout/dialog_new_user_0)
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivClose, 1);
    sViewsWithIds.put(R.id.tvButton1, 2);
    sViewsWithIds.put(R.id.tvTips1, 3);
    sViewsWithIds.put(R.id.tvTips2, 4);
    sViewsWithIds.put(R.id.tvButton2, 5);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public DialogNewUserBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The slot count of 6 is the root at 0 plus the five mapped ids at 1 to 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private DialogNewUserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The order 1, 2, 5, 3, 4 means ivClose, tvButton1, tvButton2, tvTips1, tvTips2, so tvButton2
    // from slot 5 comes before the tips. Only slot 1 is an ImageView, so the four TextView slots
    // could be reordered without a compile error.
    super(bindingComponent, root, 0
      , (android.widget.ImageView) bindings[1]
      , (android.widget.TextView) bindings[2]
      , (android.widget.TextView) bindings[5]
      , (android.widget.TextView) bindings[3]
      , (android.widget.TextView) bindings[4]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The mapping tag is cleared so that setRootTag alone marks the root with this binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The value 1 is the single invalidate-all bit; executeBindings resets it to 0.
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
    // this layout declares no variables
    return false;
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
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Wires the tips dialog layout into its binding. The constructor has mapBindings walk the tree
 * once and fill a five-slot array from the static id table, then casts the slots into the
 * superclass, stores the root and schedules a first pass. No data is bound, so the only state is
 * mDirtyFlags under the instance lock: invalidateAll sets it, hasPendingBindings reads it and
 * executeBindings clears it.
 */
package com.quasalor.pt.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quasalor.pt.R;

public class DialogCommomTipsBindingImpl extends DialogCommomTipsBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  static {
    // view id -> slot in the bindings array (slot 0 is the root, tagged layout/dialog_commom_tips_0)
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvTitle, 1);
    sViewsWithIds.put(R.id.tvContent, 2);
    sViewsWithIds.put(R.id.btn_left, 3);
    sViewsWithIds.put(R.id.btn_right, 4);
  }
  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public DialogCommomTipsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // There are five slots: slot 0 for the root and slots 1 to 4 for the ids mapped above. A view
    // missing from the tree leaves a null slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private DialogCommomTipsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots go out as 3, 4, 2, 1, which by the table above is btn_left, btn_right, tvContent,
    // tvTitle. This follows the superclass parameter order, not layout order. All four are
    // TextViews, so a swap would still compile.
    super(bindingComponent, root, 0
      , (android.widget.TextView) bindings[3]
      , (android.widget.TextView) bindings[4]
      , (android.widget.TextView) bindings[2]
      , (android.widget.TextView) bindings[1]
      );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Clearing the lookup tag before setRootTag leaves the root carrying only this binding as its
    // tag.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // This leaves mDirtyFlags at 1, so hasPendingBindings is true until the scheduled
    // executeBindings runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // The rebind is requested after the lock is released, and it is scheduled rather than run
    // here.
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

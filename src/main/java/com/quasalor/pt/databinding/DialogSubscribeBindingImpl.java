/*
 * Binds the subscribe dialog layout. mapBindings walks the tree once and fills fourteen slots from
 * the static id table. The constructor casts slots 1 to 13 into the superclass in field-name
 * order, records slot 0 as the root and schedules a first pass. No expressions are bound, so the
 * instance-locked mDirtyFlags is the only state: invalidateAll sets it, hasPendingBindings reads
 * it and executeBindings clears it.
 */
package com.quasalor.pt.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quasalor.pt.R;

public class DialogSubscribeBindingImpl extends DialogSubscribeBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  static {
    // view id -> slot in the bindings array (slot 0 is the root, tagged layout/dialog_subscribe_0)
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivClose, 1);
    sViewsWithIds.put(R.id.tvTitle, 2);
    sViewsWithIds.put(R.id.ivPoint1, 3);
    sViewsWithIds.put(R.id.tvTime1, 4);
    sViewsWithIds.put(R.id.line, 5);
    sViewsWithIds.put(R.id.ivPoint2, 6);
    sViewsWithIds.put(R.id.tvTime2, 7);
    sViewsWithIds.put(R.id.ivPoint3, 8);
    sViewsWithIds.put(R.id.tvTips1, 9);
    sViewsWithIds.put(R.id.ivPoint4, 10);
    sViewsWithIds.put(R.id.tvTips2, 11);
    sViewsWithIds.put(R.id.tvTips3, 12);
    sViewsWithIds.put(R.id.tvSubscribe, 13);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public DialogSubscribeBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The slot count of 14 is the root plus the thirteen ids above, numbered 1 to 13.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private DialogSubscribeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments run 1, 3, 6, 8, 10 (ivClose and the four ivPoint views), then 5 (line, a plain
    // View), then 13, 4, 7, 9, 11, 12, 2 (tvSubscribe, tvTime1, tvTime2, tvTips1 to tvTips3,
    // tvTitle). Five ImageViews and seven TextViews share types, so only this list holds the order
    // within each run.
    super(bindingComponent, root, 0
      , (android.widget.ImageView) bindings[1]
      , (android.widget.ImageView) bindings[3]
      , (android.widget.ImageView) bindings[6]
      , (android.widget.ImageView) bindings[8]
      , (android.widget.ImageView) bindings[10]
      , (android.view.View) bindings[5]
      , (android.widget.TextView) bindings[13]
      , (android.widget.TextView) bindings[4]
      , (android.widget.TextView) bindings[7]
      , (android.widget.TextView) bindings[9]
      , (android.widget.TextView) bindings[11]
      , (android.widget.TextView) bindings[12]
      , (android.widget.TextView) bindings[2]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clearing the mapping tag lets setRootTag's binding be the root's only tag.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // After this call mDirtyFlags is 1, so hasPendingBindings stays true until the scheduled pass
    // clears it.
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

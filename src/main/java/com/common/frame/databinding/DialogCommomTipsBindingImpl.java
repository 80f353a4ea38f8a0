/*
 * Creates the tips dialog binding. mapBindings walks the tagged root, puts the root in slot 0 and
 * each view whose id is in sViewsWithIds into its slot, and the constructor copies slots 1 to 5
 * into the fields. With no variables, each rebind only clears the dirty flag.
 */
package com.common.frame.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.common.frame.R;

public class DialogCommomTipsBindingImpl extends DialogCommomTipsBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is the root (found by its tag "layout/dialog_commom_tips_0"), the others are found by id.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btn_left, 1);
    sViewsWithIds.put(R.id.btn_right, 2);
    sViewsWithIds.put(R.id.ivClose, 3);
    sViewsWithIds.put(R.id.tvContent, 4);
    sViewsWithIds.put(R.id.tvTitle, 5);
  }

  public DialogCommomTipsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: the root at 0 plus the five listed ids at 1 to 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private DialogCommomTipsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (TextView) bindings[1]
      , (TextView) bindings[2]
      , (ImageView) bindings[3]
      , (TextView) bindings[4]
      , (TextView) bindings[5]
      );
    // Clears the layout tag, and setRootTag then stores this binding on the root so it can be
    // found from the view later.
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Flag 1 marks a pass as pending. requestRebind schedules executeBindings, which sets the
        // flag back to 0.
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

  private long mDirtyFlags = 0xffffffffffffffffL;
}

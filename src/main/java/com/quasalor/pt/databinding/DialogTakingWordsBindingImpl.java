/*
 * Binds the word dialog layout. mapBindings walks the tree once and fills four slots from the
 * static id table. The constructor casts slots 1 to 3 into the superclass, keeps slot 0 as the
 * root and schedules a first pass. No data is bound, so mDirtyFlags, guarded by the instance lock,
 * is the only state: invalidateAll sets it and executeBindings clears it.
 */
package com.quasalor.pt.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quasalor.pt.R;

public class DialogTakingWordsBindingImpl extends DialogTakingWordsBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  static {
    // view id -> slot in the bindings array (slot 0 is the root, tagged layout/dialog_taking_words_0)
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.taking_word_name, 1);
    sViewsWithIds.put(R.id.zh_tran_text, 2);
    sViewsWithIds.put(R.id.zh_recycler, 3);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public DialogTakingWordsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The slot count of 4 is the root plus three mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private DialogTakingWordsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 1, 3, 2 pass taking_word_name, zh_recycler, zh_tran_text. The RecyclerView sits
    // between the two TextViews, so swapping slots 1 and 2 would still compile but cross the two
    // text fields.
    super(bindingComponent, root, 0
      , (android.widget.TextView) bindings[1]
      , (androidx.recyclerview.widget.RecyclerView) bindings[3]
      , (android.widget.TextView) bindings[2]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The mapping tag is cleared so the root holds only the binding set by setRootTag.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // Schedules executeBindings instead of running it; that pass resets the flag to 0.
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

/*
 * Holds the views of a variable-free layout whose LinearLayout root contains two TextViews and a
 * WaveLineView. mapBindings fills a four-slot array using the three-entry id table. The private
 * constructor casts those slots into the parent's fields and keeps the root as mboundView0. The
 * first rebind it requests only clears the dirty flags.
 */
package com.quasalor.pt.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quasalor.pt.R;

public class PopupInterpretBindingImpl extends PopupInterpretBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  static {
    // view id -> slot in the bindings array (slot 0 is the root, tagged layout/popup_interpret_0)
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvTips, 1);
    sViewsWithIds.put(R.id.waveLineView, 2);
    sViewsWithIds.put(R.id.btn_stop, 3);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public PopupInterpretBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: the root plus tvTips, waveLineView and btn_stop.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private PopupInterpretBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // btn_stop from slot 3 comes first because the casts follow the parent constructor's parameter
    // order. The WaveLineView cast must match the class used in the layout, or construction throws
    // ClassCastException.
    super(bindingComponent, root, 0
      , (android.widget.TextView) bindings[3]
      , (android.widget.TextView) bindings[1]
      , (jaygoo.widget.wlv.WaveLineView) bindings[2]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clearing the tag that located slot 0 comes before setRootTag links this binding to the root.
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

/*
 * Holds the views of a variable-free layout with a LinearLayout root containing two TextViews, a
 * LinearLayout and two ImageViews. The id table gives them slots 1 to 5, and mapBindings fills a
 * six-slot array. The private constructor hands the cast views to the parent class, keeps the root
 * and requests the first rebind. That rebind only resets the dirty flags, as no expression writes
 * to any view.
 */
package com.quasalor.pt.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quasalor.pt.R;

public class ItemTranslate2BindingImpl extends ItemTranslate2Binding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  static {
    // view id -> slot in the bindings array (slot 0 is the root, tagged layout/item_translate_2_0)
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvFrom, 1);
    sViewsWithIds.put(R.id.tvTo, 2);
    sViewsWithIds.put(R.id.llPlay, 3);
    sViewsWithIds.put(R.id.ivPlay, 4);
    sViewsWithIds.put(R.id.ivCopy, 5);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ItemTranslate2BindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: the root plus the five table entries.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ItemTranslate2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The argument order is the parent constructor's, so ivCopy from slot 5 is first.
    super(bindingComponent, root, 0
      , (android.widget.ImageView) bindings[5]
      , (android.widget.ImageView) bindings[4]
      , (android.widget.LinearLayout) bindings[3]
      , (android.widget.TextView) bindings[1]
      , (android.widget.TextView) bindings[2]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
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

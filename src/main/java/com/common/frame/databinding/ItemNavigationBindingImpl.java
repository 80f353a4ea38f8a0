/*
 * Concrete binding that collects the layout's views into an array through mapBindings and hands
 * them to ItemNavigationBinding. With no variables or observed fields, its dirty-flag cycle only
 * records a pending rebind: invalidateAll sets a flag and requests a rebind, and executeBindings
 * clears it.
 */
package com.common.frame.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.common.frame.R;

public class ItemNavigationBindingImpl extends ItemNavigationBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is the root (found by its tag "layout/item_navigation_0"), the others are found by id.
    sViewsWithIds = new SparseIntArray();
    // Each index must match the cast of the same bindings[] slot in the private constructor, or
    // the wrong view would be cast.
    sViewsWithIds.put(R.id.iv_red_dot, 1);
    sViewsWithIds.put(R.id.iv_tab, 2);
    sViewsWithIds.put(R.id.ll, 3);
    sViewsWithIds.put(R.id.tv_tab, 4);
  }

  public ItemNavigationBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The size of 5 covers the root slot plus the four id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ItemNavigationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (TextView) bindings[1]
      , (ImageView) bindings[2]
      , (LinearLayout) bindings[3]
      , (TextView) bindings[4]
      );
    // Clearing the root's tag and then calling setRootTag replaces the layout tag with this
    // binding, so the binding can later be found from the root view.
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // hasPendingBindings reports true from here until executeBindings resets the flags.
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
   * Starts with every bit set, and the constructor's invalidateAll narrows it to 1.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Creates the binding for item_image, whose only referenced view is the root, and requests one
 * empty binding pass. With no variables, the dirty flag just records whether that pass has run.
 */
package com.common.frame.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.common.frame.R;

public class ItemImageBindingImpl extends ItemImageBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is the root (found by its tag "layout/item_image_0"), the others are found by id.
    sViewsWithIds = new SparseIntArray();

  }

  public ItemImageBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // One slot is enough: the root is found by its tag, so the id table stays empty.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private ItemImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // bindings[0] is the root and is cast to ImageView for ivImage, so item_image's root must be
    // an ImageView.
    super(bindingComponent, root, 0
      , (ImageView) bindings[0]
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
    // Always false, because this binding observes no fields, as the zero passed to super shows.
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

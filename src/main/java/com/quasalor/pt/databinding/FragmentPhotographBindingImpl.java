/*
 * Concrete binding for fragment_photograph that resolves eleven views in one pass and runs a
 * single binding adapter on one inner RelativeLayout. The constructor maps the hierarchy, passes
 * the named views to the parent, keeps slot 1 as the private mboundView1, tags the root and calls
 * invalidateAll. That sets dirty bit 0x1 and schedules a rebind, and executeBindings then calls
 * BindingAdapterKt.setStatusBarMarginTop on mboundView1 while the bit is set. No variables or
 * observed fields exist, so only invalidateAll or the all-ones starting value of mDirtyFlags makes
 * that adapter run.
 */
package com.quasalor.pt.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.common.frame.base.BindingAdapterKt;
import com.quasalor.pt.R;

public class FragmentPhotographBindingImpl extends FragmentPhotographBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Each id maps to a slot in the bindings array; slots 0 and 1 are absent because the root and
    // mboundView1 are found by tag, not by id.
    sViewsWithIds.put(R.id.view_finder, 2);
    sViewsWithIds.put(R.id.back_image, 3);
    sViewsWithIds.put(R.id.choose_language_taking_photos, 4);
    sViewsWithIds.put(R.id.picture_translation_button_1, 5);
    sViewsWithIds.put(R.id.left_right_replacement, 6);
    sViewsWithIds.put(R.id.picture_translation_button_2, 7);
    sViewsWithIds.put(R.id.open_lighting, 8);
    sViewsWithIds.put(R.id.tvTips, 9);
    sViewsWithIds.put(R.id.camera_tips_text, 10);
  }
  // views
  @NonNull
  private final RelativeLayout mboundView1;

  public FragmentPhotographBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Eleven slots: root at 0, mboundView1 at 1, and slots 2 to 10 from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private FragmentPhotographBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (RelativeLayout) bindings[3]
      , (TextView) bindings[10]
      , (LinearLayout) bindings[4]
      , (ImageView) bindings[6]
      , (RelativeLayout) bindings[8]
      , (TextView) bindings[5]
      , (TextView) bindings[7]
      , (RelativeLayout) bindings[0]
      , (TextView) bindings[9]
      , (PreviewView) bindings[2]
      );
    // mboundView1 has no id in the table and is only used as the target of the status bar adapter.
    this.mboundView1 = (RelativeLayout) bindings[1];
    // Clears the marker tag mapBindings used to find this view.
    this.mboundView1.setTag(null);
    this.rlRoot.setTag(null);
    setRootTag(root);
    // Ensures the status bar adapter runs on the first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0x1 is used, so setting it is enough to make executeBindings reapply the
        // adapter.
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
    // Returns true for any id and stores nothing.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are copied and cleared under the lock, so a concurrent invalidateAll either lands
      // before the copy or leaves 0x1 set for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Example: after invalidateAll, dirtyFlags is 0x1, the mask gives 1, and the adapter runs
    // once; a second pass with no invalidation sees 0 and skips it.
    if ((dirtyFlags & 0x1L) != 0) {
        BindingAdapterKt.setStatusBarMarginTop(this.mboundView1, true);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Concrete binding for dialog_speech_language that resolves its three views in one pass over the
 * hierarchy and keeps a dirty-flag word that holds no real bindings. The constructor maps views
 * through mapBindings, hands them to the parent constructor, tags the root and calls
 * invalidateAll, which marks the binding dirty and schedules a rebind. executeBindings only clears
 * the flags, so after the first pass hasPendingBindings reports false until invalidateAll runs
 * again; mDirtyFlags starts with every bit set, which is nonzero until cleared.
 */
package com.quasalor.pt.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quasalor.pt.R;

public class DialogSpeechLanguageBindingImpl extends DialogSpeechLanguageBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Numbers here are slots in the bindings array: tvTitle lands in bindings[1], rvLanguage in
    // bindings[2], and slot 0 is left for the root.
    sViewsWithIds.put(R.id.tvTitle, 1);
    sViewsWithIds.put(R.id.rvLanguage, 2);
  }

  public DialogSpeechLanguageBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size 3 covers the root plus the two views listed in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private DialogSpeechLanguageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (RelativeLayout) bindings[0]
      , (RecyclerView) bindings[2]
      , (TextView) bindings[1]
      );
    // Clearing the tag removes the marker mapBindings used to locate the root.
    this.rlRoot.setTag(null);
    setRootTag(root);
    // Sets the dirty bit and requests a rebind, so the first frame runs executeBindings once.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Guarded by this, as requestRebind may lead to executeBindings on another path that also
        // locks this.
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
    // Stores nothing and returns true for any id.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The switch has no cases, so changes to observed fields never trigger a rebind here.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Example: invalidateAll sets 0x1, hasPendingBindings returns true, then this clears it to 0
      // and it returns false.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}

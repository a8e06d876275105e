/*
 * Finds the PullToRefreshListView inside the fragment's LinearLayout root and passes it to
 * FragmentCultivateBinding; the layout has no variables, so binding work is only dirty-flag
 * upkeep.
 */
package com.ralrevik.drugpin.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralrevik.drugpin.R;

public class FragmentCultivateBindingImpl extends FragmentCultivateBinding {
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The list view takes slot 1, and slot 0 is the root.
    sViewsWithIds.put(R.id.listview, 1);
  }
  private final LinearLayout mboundView0;
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentCultivateBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Two slots, one more than the highest id-mapped index.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private FragmentCultivateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (PullToRefreshListView) bindings[1]);
    this.mboundView0 = (LinearLayout) bindings[0];
    // Removes the root's marker tag once mapping is done.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Dirties the binding and schedules a rebind.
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
  public boolean setVariable(int variableId, Object variable) {
    // No variable id is accepted.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Zeroing the flags is all a rebind does, and hasPendingBindings turns false after it.
      mDirtyFlags = 0;
    }
  }
}

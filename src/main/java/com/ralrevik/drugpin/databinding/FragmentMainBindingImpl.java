/*
 * Binds a LinearLayout root that holds a TabLayout and a NoScrollViewPager, both found by id
 * rather than through binding expressions. There are no variables, so each rebind only clears the
 * dirty flags.
 */
package com.ralrevik.drugpin.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import com.ralrevik.drugpin.R;
import com.ralrevik.drugpin.view.NoScrollViewPager;

public class FragmentMainBindingImpl extends FragmentMainBinding {
  /**
   * Maps view ids to slots in the bindings array: R.id.tabs to 1 and R.id.frame to 2. Slot 0 is
   * the root.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tabs, 1);
    sViewsWithIds.put(R.id.frame, 2);
  }
  private final LinearLayout mboundView0;
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentMainBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Three slots, so bindings becomes [root LinearLayout, tabs, frame]. The count must be larger
    // than the highest index in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private FragmentMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass parameter order (frame, then tabs), not the slot order, so
    // slot 2 comes before slot 1.
    super(bindingComponent, root, 0, (NoScrollViewPager) bindings[2], (TabLayout) bindings[1]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // Schedules executeBindings instead of running it now.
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
}

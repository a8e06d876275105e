/*
 * Binds a LinearLayout root and the layExit view, and accepts a click handler through setClick or
 * setVariable. In the dirty flags, bit 0x1 marks the click variable and bit 0x2 marks a full
 * invalidation. executeBindings clears both.
 */
package com.ralrevik.drugpin.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import com.ralrevik.drugpin.BR;
import com.ralrevik.drugpin.R;

public class FragmentMineBindingImpl extends FragmentMineBinding {
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.lay_exit, 1);
  }
  private final LinearLayout mboundView0;
  /**
   * Starts with all bits set. After construction it holds 0x2, and setting click adds 0x1, which
   * gives 0x3 until the next rebind.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentMineBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private FragmentMineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (LinearLayout) bindings[1]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets only the full-invalidation bit, because 0x1 is kept for the click variable.
      mDirtyFlags = 0x2L;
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
    // Only BR.click is accepted. Any other id returns false, which tells the caller the variable
    // was not consumed. A value of the wrong type makes the cast throw ClassCastException.
    if (BR.click == variableId) {
      setClick((com.ralrevik.drugpin.ui.fragment.MineFragment.MyClick) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setClick(com.ralrevik.drugpin.ui.fragment.MineFragment.MyClick click) {
    this.mClick = click;
    synchronized(this) {
      // ORs in the bit under the lock, so pending bits are merged rather than overwritten.
      mDirtyFlags |= 0x1L;
    }
    // Notifies property listeners before the rebind is scheduled.
    notifyPropertyChanged(BR.click);
    super.requestRebind();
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

/*
 * Binds a RelativeLayout root with two TextViews found by id. There are no variables, so a rebind
 * only clears the dirty flags. FragmentWebBindingImpl holds an instance of this as a contained
 * child and forwards invalidation and rebinds to it.
 */
package com.ralrevik.drugpin.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.ralrevik.drugpin.R;

public class TitlebarBindingImpl extends TitlebarBinding {
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // R.id.back goes to slot 1 and R.id.title to slot 2. Slot 0 is the root.
    sViewsWithIds.put(R.id.back, 1);
    sViewsWithIds.put(R.id.title, 2);
  }
  private final RelativeLayout mboundView0;
  private long mDirtyFlags = 0xffffffffffffffffL;

  public TitlebarBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Three slots, giving [root RelativeLayout, back, title].
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private TitlebarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2]);
    this.mboundView0 = (RelativeLayout) bindings[0];
    // Clears the layout tag mapBindings used, before setRootTag attaches this binding to the root.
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
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // When included by FragmentWebBindingImpl, this runs through that binding's executeBindingsOn
    // call.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}

/*
 * Binds a LinearLayout root and eight child views found by id, among them a Banner, a RecyclerView
 * and a VerticalTextSwitcher. No variables or binding expressions exist, so a rebind only zeroes
 * the dirty flags. The constructor maps views, attaches this binding to the root and requests a
 * first rebind.
 */
package com.ralrevik.drugpin.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ralrevik.drugpin.R;
import com.ralrevik.drugpin.view.VerticalTextSwitcher;
import com.youth.banner.Banner;

public class ItemMainHeadBindingImpl extends ItemMainHeadBinding {
  private static final SparseIntArray sViewsWithIds;
  static {
    // Maps ids to slots 1 to 8. The first four follow the same order as the ItemHead binding, and
    // banner, rv_btn, ll_ishow and text_switcher come after them.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.et_sesarch, 1);
    sViewsWithIds.put(R.id.lay_red, 2);
    sViewsWithIds.put(R.id.lay_scan, 3);
    sViewsWithIds.put(R.id.tv_red, 4);
    sViewsWithIds.put(R.id.banner, 5);
    sViewsWithIds.put(R.id.rv_btn, 6);
    sViewsWithIds.put(R.id.ll_ishow, 7);
    sViewsWithIds.put(R.id.text_switcher, 8);
  }
  private final LinearLayout mboundView0;
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ItemMainHeadBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Nine slots: the root in slot 0 and the eight id-mapped views in slots 1 to 8.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }

  private ItemMainHeadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts follow superclass order: banner is slot 5, etSesarch 1, layRed 2, layScan 3, llIshow
    // 7, rvBtn 6, textSwitcher 8 and tvRed 4.
    super(bindingComponent, root, 0, (Banner) bindings[5], (EditText) bindings[1], (FrameLayout) bindings[2], (TextView) bindings[3], (LinearLayout) bindings[7], (RecyclerView) bindings[6], (VerticalTextSwitcher) bindings[8], (TextView) bindings[4]);
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the layout tag mapBindings read, before setRootTag attaches this binding.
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
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}

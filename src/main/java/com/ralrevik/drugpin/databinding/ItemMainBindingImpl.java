/*
 * Binds a layout whose root LinearLayout is exposed as lay, together with eight child views found
 * by id. There are no variables, so each rebind only resets the dirty flags.
 */
package com.ralrevik.drugpin.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ralrevik.drugpin.R;

public class ItemMainBindingImpl extends ItemMainBinding {
  /**
   * Maps ids to slots 1 to 8. Slot 0 is the root, which becomes lay.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_image, 1);
    sViewsWithIds.put(R.id.tv_theme, 2);
    sViewsWithIds.put(R.id.tv_money, 3);
    sViewsWithIds.put(R.id.tv_hint, 4);
    sViewsWithIds.put(R.id.tv_tag_one, 5);
    sViewsWithIds.put(R.id.container, 6);
    sViewsWithIds.put(R.id.tv_total, 7);
    sViewsWithIds.put(R.id.tv_url, 8);
  }
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ItemMainBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Nine slots, for example [lay, ivImage, tvTheme, tvMoney, tvHint, tvTagOne, container,
    // tvTotal, tvUrl].
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }

  private ItemMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each slot is cast and placed in superclass order: container is slot 6, ivImage 1, lay 0,
    // tvHint 4, tvMoney 3, tvTagOne 5, tvTheme 2, tvTotal 7 and tvUrl 8.
    super(bindingComponent, root, 0, (LinearLayout) bindings[6], (ImageView) bindings[1], (LinearLayout) bindings[0], (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[5], (TextView) bindings[2], (TextView) bindings[7], (TextView) bindings[8]);
    // The root is the public lay field, so its tag is cleared through that field.
    this.lay.setTag(null);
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

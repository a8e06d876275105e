/*
 * Binds a layout whose root LinearLayout is itself the public lay field, plus an image, two text
 * views and a tag container found by id. There are no variables, so rebinding only clears the
 * dirty flags.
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
import com.ralrevik.drugpin.view.TagContainerLayout;

public class ItemFindBindingImpl extends ItemFindBinding {
  /**
   * Slots 1 to 4 come from view ids. Slot 0 is the root, which needs no id entry.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_image, 1);
    sViewsWithIds.put(R.id.tv_theme, 2);
    sViewsWithIds.put(R.id.tv_hint, 3);
    sViewsWithIds.put(R.id.tag, 4);
  }
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ItemFindBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Five slots, so bindings becomes [lay, ivImage, tvTheme, tvHint, tag].
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private ItemFindBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass order: slot 1 is the image, slot 0 the root as lay, slot 4
    // the tag, slot 3 tvHint and slot 2 tvTheme.
    super(bindingComponent, root, 0, (ImageView) bindings[1], (LinearLayout) bindings[0], (TagContainerLayout) bindings[4], (TextView) bindings[3], (TextView) bindings[2]);
    // The root is the public lay field, so its tag is cleared through that field and no separate
    // root field is kept.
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

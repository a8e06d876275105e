/*
 * Finds the settings screen's rows, labels and exit button and holds the included title bar as a
 * child binding. Invalidation, pending checks and execution each cover this binding's flag first
 * and then the title bar.
 */
package com.ralrevik.drugpin.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ralrevik.drugpin.R;

public class ActivitySettingBindingImpl extends ActivitySettingBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    // Under the root (slot 0), the include tagged titlebar fills slot 1 from R.layout.titlebar.
    sIncludes.setIncludes(0, new String[] {"titlebar"}, new int[] {1}, new int[] {R.layout.titlebar});
    sViewsWithIds = new SparseIntArray();
    // The remaining views take slots 2 to 7 in layout order.
    sViewsWithIds.put(R.id.lay_clear, 2);
    sViewsWithIds.put(R.id.tv_cache, 3);
    sViewsWithIds.put(R.id.lay_feedback, 4);
    sViewsWithIds.put(R.id.tv_version, 5);
    sViewsWithIds.put(R.id.tv_url, 6);
    sViewsWithIds.put(R.id.btn_exit, 7);
  }
  private final LinearLayout mboundView0;
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivitySettingBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Eight slots: the root, the title bar and six id-mapped views, the same 8 that sizes
    // sIncludes.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ActivitySettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow field order, so the slots go 7, 2, 4, 1, 3, 6, 5; tvCache, tvUrl and
    // tvVersion are all TextView, so a swapped index would still cast.
    super(bindingComponent, root, 0, (Button) bindings[7], (LinearLayout) bindings[2], (LinearLayout) bindings[4], (TitlebarBinding) bindings[1], (TextView) bindings[3], (TextView) bindings[6], (TextView) bindings[5]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setContainedBinding(this.titlebar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // The title bar is dirtied too, so one rebind refreshes both.
    titlebar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (titlebar.hasPendingBindings()) {
      return true;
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
    executeBindingsOn(titlebar);
  }
}

/*
 * Locates the login form's two EditTexts and button in its LinearLayout root and passes them to
 * ActivityLoginBinding; with nothing to evaluate, executeBindings only resets the dirty flag.
 */
package com.ralrevik.drugpin.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import com.ralrevik.drugpin.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding {
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slot numbers follow layout order: username 1, password 2, button 3, with slot 0 the root.
    sViewsWithIds.put(R.id.et_username, 1);
    sViewsWithIds.put(R.id.et_password, 2);
    sViewsWithIds.put(R.id.btn_login, 3);
  }
  private final LinearLayout mboundView0;
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The array size, 4, is one more than the highest slot in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments go in field order, so slot 3 comes first and slot 1 last; both EditText casts
    // succeed either way, so a mix-up would not fail.
    super(bindingComponent, root, 0, (Button) bindings[3], (EditText) bindings[2], (EditText) bindings[1]);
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

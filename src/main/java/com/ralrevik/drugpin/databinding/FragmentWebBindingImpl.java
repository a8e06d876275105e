/*
 * Binds a LinearLayout root that contains a WebView and an included title bar with its own nested
 * binding. Invalidation, pending checks and rebinds are each forwarded to the nested
 * TitlebarBinding, so the child stays in step with this parent.
 */
package com.ralrevik.drugpin.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import com.ralrevik.drugpin.R;

public class FragmentWebBindingImpl extends FragmentWebBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    // Three slots. The include entry says the view in slot 0 contains the titlebar layout, and its
    // binding goes into slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, new String[] {"titlebar"}, new int[] {1}, new int[] {R.layout.titlebar});
    sViewsWithIds = new SparseIntArray();
    // The WebView takes slot 2, after the included title bar.
    sViewsWithIds.put(R.id.bdwebview, 2);
  }
  private final LinearLayout mboundView0;
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentWebBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private FragmentWebBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // bindings[1] holds the TitlebarBinding created for the include, not a View.
    super(bindingComponent, root, 0, (WebView) bindings[2], (TitlebarBinding) bindings[1]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Registers the title bar as a contained binding, so its rebind requests are routed through
    // this binding.
    setContainedBinding(this.titlebar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // Invalidates the child first, so the rebind scheduled next covers both bindings.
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
    // Reports pending work when only the title bar is dirty, even if this binding's own flags are
    // zero.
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
    // Runs the title bar's bindings after this binding's flags have been cleared.
    executeBindingsOn(titlebar);
  }
}

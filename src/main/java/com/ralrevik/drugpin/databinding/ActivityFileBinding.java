/*
 * Base binding type for a layout that exposes no views; it only passes its construction arguments
 * to ViewDataBinding.
 */
package com.ralrevik.drugpin.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class ActivityFileBinding extends ViewDataBinding {

  protected ActivityFileBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}

/*
 * Base binding type exposing the head ImageView and, for the included title bar, a nested
 * TitlebarBinding rather than a plain view.
 */
package com.ralrevik.drugpin.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;

public abstract class ActivityQrcodeBinding extends ViewDataBinding {
  public final ImageView ivHead;
  public final TitlebarBinding titlebar;

  protected ActivityQrcodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivHead,
      TitlebarBinding titlebar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHead = ivHead;
    this.titlebar = titlebar;
  }
}

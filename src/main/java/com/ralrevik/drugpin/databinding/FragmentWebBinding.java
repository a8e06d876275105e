/*
 * Abstract binding exposing a WebView as bdwebview and the nested TitlebarBinding of an included
 * title bar. The subclass passes both in.
 */
package com.ralrevik.drugpin.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.webkit.WebView;

public abstract class FragmentWebBinding extends ViewDataBinding {
  public final WebView bdwebview;
  public final TitlebarBinding titlebar;

  protected FragmentWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView bdwebview,
      TitlebarBinding titlebar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bdwebview = bdwebview;
    this.titlebar = titlebar;
  }
}

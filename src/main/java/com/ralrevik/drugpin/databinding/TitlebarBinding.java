/*
 * Abstract binding exposing two TextViews, back and title, that the subclass passes in through the
 * constructor.
 */
package com.ralrevik.drugpin.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

public abstract class TitlebarBinding extends ViewDataBinding {
  public final TextView back;
  public final TextView title;

  protected TitlebarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView back,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.title = title;
  }
}

/*
 * Base binding type exposing the version dialog's two buttons and two text labels as final fields
 * assigned once at construction.
 */
package com.ralrevik.drugpin.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public abstract class DialogVersionBinding extends ViewDataBinding {
  public final Button back;
  public final Button submit;
  public final TextView tvDes;
  public final TextView tvVersion;

  /**
   * The same-typed pairs (two Buttons, two TextViews) are kept apart by argument order alone.
   */
  protected DialogVersionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button back,
      Button submit,
      TextView tvDes,
      TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.submit = submit;
    this.tvDes = tvDes;
    this.tvVersion = tvVersion;
  }
}

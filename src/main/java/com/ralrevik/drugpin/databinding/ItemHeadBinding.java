/*
 * Abstract binding exposing four views by field name: the EditText etSesarch, the FrameLayout
 * layRed, and the TextViews layScan and tvRed. A subclass supplies them through the constructor.
 */
package com.ralrevik.drugpin.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

public abstract class ItemHeadBinding extends ViewDataBinding {
  public final EditText etSesarch;
  public final FrameLayout layRed;
  public final TextView layScan;
  public final TextView tvRed;

  protected ItemHeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSesarch,
      FrameLayout layRed,
      TextView layScan,
      TextView tvRed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSesarch = etSesarch;
    this.layRed = layRed;
    this.layScan = layScan;
    this.tvRed = tvRed;
  }
}

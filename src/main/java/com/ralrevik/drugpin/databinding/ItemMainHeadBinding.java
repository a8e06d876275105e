/*
 * Abstract binding exposing eight views, including a Banner, a RecyclerView, a
 * VerticalTextSwitcher, an EditText, a FrameLayout, a LinearLayout and two TextViews. A subclass
 * resolves each one and passes it in.
 */
package com.ralrevik.drugpin.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ralrevik.drugpin.view.VerticalTextSwitcher;
import com.youth.banner.Banner;

public abstract class ItemMainHeadBinding extends ViewDataBinding {
  public final Banner banner;
  public final EditText etSesarch;
  public final FrameLayout layRed;
  public final TextView layScan;
  public final LinearLayout llIshow;
  public final RecyclerView rvBtn;
  public final VerticalTextSwitcher textSwitcher;
  public final TextView tvRed;

  /**
   * Parameters follow alphabetical field order, which differs from the order of the slots the
   * subclass reads them from.
   */
  protected ItemMainHeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner,
      EditText etSesarch,
      FrameLayout layRed,
      TextView layScan,
      LinearLayout llIshow,
      RecyclerView rvBtn,
      VerticalTextSwitcher textSwitcher,
      TextView tvRed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.etSesarch = etSesarch;
    this.layRed = layRed;
    this.layScan = layScan;
    this.llIshow = llIshow;
    this.rvBtn = rvBtn;
    this.textSwitcher = textSwitcher;
    this.tvRed = tvRed;
  }
}

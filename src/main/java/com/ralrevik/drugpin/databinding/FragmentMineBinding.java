/*
 * Abstract binding exposing the layExit LinearLayout and one bindable variable of type
 * MineFragment.MyClick. The implementation must supply the setter, and the getter returns whatever
 * value was last stored.
 */
package com.ralrevik.drugpin.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;

public abstract class FragmentMineBinding extends ViewDataBinding {
  public final LinearLayout layExit;
  protected com.ralrevik.drugpin.ui.fragment.MineFragment.MyClick mClick;

  protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layExit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layExit = layExit;
  }

  public abstract void setClick(com.ralrevik.drugpin.ui.fragment.MineFragment.MyClick click);

  /**
   * Returns null until setClick or setVariable has stored a value.
   */
  public com.ralrevik.drugpin.ui.fragment.MineFragment.MyClick getClick() {
    return mClick;
  }
}

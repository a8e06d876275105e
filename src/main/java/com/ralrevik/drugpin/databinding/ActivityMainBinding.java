/*
 * Base binding type exposing the main screen's NoScrollViewPager and its four RadioButtons as
 * final fields set at construction.
 */
package com.ralrevik.drugpin.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.RadioButton;
import com.ralrevik.drugpin.view.NoScrollViewPager;

public abstract class ActivityMainBinding extends ViewDataBinding {
  public final NoScrollViewPager frame;
  public final RadioButton rbEarn;
  public final RadioButton rbFine;
  public final RadioButton rbHome;
  public final RadioButton rbMine;

  /**
   * Parameters come in alphabetical field order, not screen order, and the four RadioButton
   * arguments can be swapped without a compile error.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NoScrollViewPager frame,
      RadioButton rbEarn,
      RadioButton rbFine,
      RadioButton rbHome,
      RadioButton rbMine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frame = frame;
    this.rbEarn = rbEarn;
    this.rbFine = rbFine;
    this.rbHome = rbHome;
    this.rbMine = rbMine;
  }
}

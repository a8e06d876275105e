/*
 * Base binding type holding the guide screen's ViewPager and enter Button, assigned once from
 * views its subclass has already located in the layout.
 */
package com.ralrevik.drugpin.databinding;

import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

public abstract class ActivityGuideBinding extends ViewDataBinding {
  public final Button btnEnter;
  public final ViewPager pager;

  protected ActivityGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnEnter,
      ViewPager pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEnter = btnEnter;
    this.pager = pager;
  }
}

/*
 * Abstract binding exposing two views of a layout, a NoScrollViewPager as frame and a TabLayout as
 * tabs. A subclass looks them up and hands them to this constructor.
 */
package com.ralrevik.drugpin.databinding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.view.View;
import com.ralrevik.drugpin.view.NoScrollViewPager;

public abstract class FragmentMainBinding extends ViewDataBinding {
  public final NoScrollViewPager frame;
  public final TabLayout tabs;

  protected FragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NoScrollViewPager frame,
      TabLayout tabs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frame = frame;
    this.tabs = tabs;
  }
}

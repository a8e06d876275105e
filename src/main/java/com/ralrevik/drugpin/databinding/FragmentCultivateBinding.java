/*
 * Base binding type exposing the fragment's single PullToRefreshListView as a final field set once
 * when the subclass constructs it.
 */
package com.ralrevik.drugpin.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public abstract class FragmentCultivateBinding extends ViewDataBinding {
  public final PullToRefreshListView listview;

  protected FragmentCultivateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PullToRefreshListView listview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listview = listview;
  }
}

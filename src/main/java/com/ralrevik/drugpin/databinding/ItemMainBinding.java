/*
 * Abstract binding exposing nine views: two LinearLayouts (container and lay), an ImageView and
 * six TextViews. A subclass looks them up and passes them in through the constructor.
 */
package com.ralrevik.drugpin.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class ItemMainBinding extends ViewDataBinding {
  public final LinearLayout container;
  public final ImageView ivImage;
  public final LinearLayout lay;
  public final TextView tvHint;
  public final TextView tvMoney;
  public final TextView tvTagOne;
  public final TextView tvTheme;
  public final TextView tvTotal;
  public final TextView tvUrl;

  /**
   * Parameters come in alphabetical order of field name, which is not the order the views hold in
   * the slot table.
   */
  protected ItemMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container,
      ImageView ivImage,
      LinearLayout lay,
      TextView tvHint,
      TextView tvMoney,
      TextView tvTagOne,
      TextView tvTheme,
      TextView tvTotal,
      TextView tvUrl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.ivImage = ivImage;
    this.lay = lay;
    this.tvHint = tvHint;
    this.tvMoney = tvMoney;
    this.tvTagOne = tvTagOne;
    this.tvTheme = tvTheme;
    this.tvTotal = tvTotal;
    this.tvUrl = tvUrl;
  }
}

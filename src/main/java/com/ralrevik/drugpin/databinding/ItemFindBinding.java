/*
 * Abstract binding exposing five views: an ImageView, a LinearLayout named lay, a
 * TagContainerLayout named tag, and two TextViews, tvHint and tvTheme. The subclass resolves each
 * one and passes it to the constructor.
 */
package com.ralrevik.drugpin.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ralrevik.drugpin.view.TagContainerLayout;

public abstract class ItemFindBinding extends ViewDataBinding {
  public final ImageView ivImage;
  public final LinearLayout lay;
  public final TagContainerLayout tag;
  public final TextView tvHint;
  public final TextView tvTheme;

  protected ItemFindBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImage,
      LinearLayout lay,
      TagContainerLayout tag,
      TextView tvHint,
      TextView tvTheme) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.lay = lay;
    this.tag = tag;
    this.tvHint = tvHint;
    this.tvTheme = tvTheme;
  }
}

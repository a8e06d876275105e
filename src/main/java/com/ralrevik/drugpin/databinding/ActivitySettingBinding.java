/*
 * Base binding type exposing the settings screen's exit button, two LinearLayout rows, three
 * TextView labels and the included title bar's own binding, all final and set once.
 */
package com.ralrevik.drugpin.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class ActivitySettingBinding extends ViewDataBinding {
  public final Button btnExit;
  public final LinearLayout layClear;
  public final LinearLayout layFeedback;
  public final TitlebarBinding titlebar;
  public final TextView tvCache;
  public final TextView tvUrl;
  public final TextView tvVersion;

  /**
   * Parameters follow alphabetical field order; three are TextView and two are LinearLayout, so
   * arguments of the same type can be swapped without a compile error.
   */
  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnExit,
      LinearLayout layClear,
      LinearLayout layFeedback,
      TitlebarBinding titlebar,
      TextView tvCache,
      TextView tvUrl,
      TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnExit = btnExit;
    this.layClear = layClear;
    this.layFeedback = layFeedback;
    this.titlebar = titlebar;
    this.tvCache = tvCache;
    this.tvUrl = tvUrl;
    this.tvVersion = tvVersion;
  }
}

/*
 * Assigns integer ids to bindable property names: 0 for _all, 1 for click.
 */
package com.ralrevik.drugpin;

public class BR {
  public static final int _all = 0;

  public static final int click = 1;
}

/*
 * Holds one custom permission name as a string constant.
 */
package com.ralrevik.drugpin;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.ralrevik.drugpin.permission.JPUSH_MESSAGE";
  }
}

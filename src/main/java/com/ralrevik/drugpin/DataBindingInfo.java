/*
 * Declares an empty public class with no fields or methods.
 */
package com.ralrevik.drugpin;

public class DataBindingInfo {
}

/*
 * Integer ids that setVariable compares against to pick a binding variable.
 */
package com.android.carcarcar;

public class BR {
  public static final int _all = 0;

  public static final int data = 1;

  public static final int presenter = 2;
}

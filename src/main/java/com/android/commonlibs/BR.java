/*
 * Integer ids for data-binding variables; 0 is the all-variables id.
 */
package com.android.commonlibs;

public class BR {
    public static final int _all = 0;
    public static final int data = 1;
    public static final int presenter = 2;
}

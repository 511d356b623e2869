/*
 * Integer ids for data-binding variables; zero (_all) denotes every property at once.
 */
package com.android.databinding.library.baseAdapters;

public class BR {

    public static final int _all = 0;
    public static final int data = 1;
    public static final int presenter = 2;
}

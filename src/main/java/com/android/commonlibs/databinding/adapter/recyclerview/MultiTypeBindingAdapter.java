/*
 * Declares a class with no members; it adds no behavior.
 */
package com.android.commonlibs.databinding.adapter.recyclerview;

public class MultiTypeBindingAdapter  {
}

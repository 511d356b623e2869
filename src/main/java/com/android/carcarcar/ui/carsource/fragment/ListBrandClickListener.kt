/*
 * Click listener for the in-list header's brand field; it runs the same BrandFilterAction as the
 * pinned bar.
 */
package com.android.carcarcar.ui.carsource.fragment

import android.view.View

internal class ListBrandClickListener(private val brandClick: BrandFilterAction): View.OnClickListener {
    override fun onClick(v: View) {
        brandClick.invoke()
    }
}

/*
 * Click listener for the pinned bar's brand field; it runs the shared BrandFilterAction.
 */
package com.android.carcarcar.ui.carsource.fragment

import android.view.View

internal class HeaderBrandClickListener(private val brandClick: BrandFilterAction): View.OnClickListener {

    override fun onClick(v: View) {
        brandClick.invoke()
    }
}

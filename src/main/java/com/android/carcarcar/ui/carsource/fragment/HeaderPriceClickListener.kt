/*
 * Click listener for the pinned bar's price field; it runs the shared PriceFilterAction.
 */
package com.android.carcarcar.ui.carsource.fragment

import android.view.View

internal class HeaderPriceClickListener(private val priceClick: PriceFilterAction): View.OnClickListener {
    override fun onClick(v: View) {
        priceClick.invoke()
    }
}

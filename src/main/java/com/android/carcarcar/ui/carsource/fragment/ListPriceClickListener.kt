/*
 * Click listener for the in-list header's price field; it runs the same PriceFilterAction as the
 * pinned bar.
 */
package com.android.carcarcar.ui.carsource.fragment

import android.view.View

internal class ListPriceClickListener(private val priceClick: PriceFilterAction): View.OnClickListener {
    override fun onClick(v: View) {
        priceClick.invoke()
    }

}

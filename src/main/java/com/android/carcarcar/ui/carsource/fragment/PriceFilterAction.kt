/*
 * Opens the car-price picker through MainFragment.startForResult, passing true and the pinned
 * bar's current price text.
 */
package com.android.carcarcar.ui.carsource.fragment

import com.android.carcarcar.bean.FragmentResult
import com.android.carcarcar.ui.MainFragment
import com.android.carcarcar.ui.wantbuy.fragment.SelectCarPriceFragment

internal class PriceFilterAction(private val carSourceFragment: CarSourceFragment, private val mainFragment: MainFragment): () -> Unit {

    override fun invoke() {
        // The pinned bar's text is always read, even from the list header. This works because both
        // bars always show the same label.
        val priceFilterText = carSourceFragment.headerFilterBinding!!.priceFilterText
        mainFragment.startForResult(SelectCarPriceFragment.newInstance(true, priceFilterText.text.toString()), REQUEST_CODE_START)
    }

    companion object {
        /**
         * onFragmentResult matches this code and passes the returned CarPrice to setCarPrice.
         */
        const val REQUEST_CODE_START = FragmentResult.REQUEST_CAR_PRICE
    }
}

/*
 * Opens the car-age picker through MainFragment.startForResult, passing true and the pinned filter
 * bar's current age text.
 */
package com.android.carcarcar.ui.carsource.fragment

import com.android.carcarcar.bean.FragmentResult
import com.android.carcarcar.ui.MainFragment
import com.android.carcarcar.ui.wantbuy.fragment.SelectCarAgeFragment

internal class AgeFilterAction(private val carSourceFragment: CarSourceFragment, private val mainFragment: MainFragment): () -> Unit {

    override fun invoke() {
        val ageFilterText = carSourceFragment.headerFilterBinding!!.ageFilterText
        // headerFilterBinding must already be set, and initHeaderView sets it before any click
        // listener exists.
        mainFragment.startForResult(SelectCarAgeFragment.newInstance(true, ageFilterText.text.toString()), REQUEST_CODE_START)
    }

    companion object {
        /**
         * CarSourceFragment.onFragmentResult matches this code to read back a CarAge.
         */
        const val REQUEST_CODE_START = FragmentResult.REQUEST_CAR_AGE
    }
}

/*
 * Opens the brand picker through MainFragment.startForResult; onFragmentResult reads back a
 * CarBrand or SeriesType under REQUEST_CODE_START.
 */
package com.android.carcarcar.ui.carsource.fragment

import com.android.carcarcar.bean.FragmentResult
import com.android.carcarcar.ui.MainFragment

internal class BrandFilterAction(private val mainFragment: MainFragment): () -> Unit {

    override fun invoke() {
        mainFragment.startForResult(BrandSelectFragment.newInstance(true, true), REQUEST_CODE_START)
    }

    companion object {
        const val REQUEST_CODE_START = FragmentResult.REQUEST_BRAND
    }
}

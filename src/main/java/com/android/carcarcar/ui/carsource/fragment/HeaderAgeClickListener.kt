/*
 * Click listener for the pinned bar's age field; it runs the shared AgeFilterAction.
 */
package com.android.carcarcar.ui.carsource.fragment

import android.view.View

internal class HeaderAgeClickListener(private val ageClick: AgeFilterAction): View.OnClickListener {
    override fun onClick(v: View) {
        ageClick.invoke()
    }
}

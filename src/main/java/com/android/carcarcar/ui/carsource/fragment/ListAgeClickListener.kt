/*
 * Click listener for the in-list header's age field; it runs the same action as the pinned bar.
 */
package com.android.carcarcar.ui.carsource.fragment

import android.view.View

internal class ListAgeClickListener(private val ageClick: AgeFilterAction): View.OnClickListener {
    override fun onClick(v: View) {
        ageClick.invoke()
    }
}

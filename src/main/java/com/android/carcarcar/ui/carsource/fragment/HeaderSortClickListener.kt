/*
 * Click listener for the pinned bar's sort field; it passes the tapped view as the popup anchor.
 */
package com.android.carcarcar.ui.carsource.fragment

import android.view.View

internal class HeaderSortClickListener(private val sortClick: SortFilterAction): View.OnClickListener {
    override fun onClick(v: View) {
        sortClick.invoke(v)
    }
}

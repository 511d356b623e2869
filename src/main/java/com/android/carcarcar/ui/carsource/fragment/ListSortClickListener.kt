/*
 * Click listener for the in-list header's sort field; it anchors the popup at the tapped view.
 */
package com.android.carcarcar.ui.carsource.fragment

import android.view.View

internal class ListSortClickListener(private val sortClick: SortFilterAction): View.OnClickListener {
    override fun onClick(v: View) {
        sortClick.invoke(v)
    }
}

/*
 * Shows the sort popup anchored at the tapped view. The chosen option reloads the list sorted and
 * relabels both filter bars.
 */
package com.android.carcarcar.ui.carsource.fragment

import android.view.View

import com.android.carcarcar.widget.pop.CarSourceSortPop

internal class SortFilterAction(private val carSourceFragment: CarSourceFragment): (View) -> Unit {

    override fun invoke(anchor: View) {
        // activity!! throws if the fragment is detached. setSort runs before setSortText, so the
        // request starts before the labels change.
        CarSourceSortPop(carSourceFragment.activity!!).showSortPop(anchor) { sort, sortText ->
            carSourceFragment.setSort(sort)
            carSourceFragment.setSortText(sortText)
        }
    }


}

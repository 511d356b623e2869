package com.android.carcarcar.widget

import com.android.commonlibs.widget.stickyrv.StickyHeadContainer
import com.android.commonlibs.widget.stickyrv.StickyItemDecoration

class BrandStickyItemDecoration(stickyHeadContainer: StickyHeadContainer, stickyHeadType: Int) : StickyItemDecoration(stickyHeadContainer, stickyHeadType) {
    /**
     * View type 273 is also sticky, alongside whatever the base class already accepts.
     */
    override fun isStickyHeadType(type: Int): Boolean {
        // 273 is the adapter's header view type
        return if (type == 273) {
            true
        } else {
            super.isStickyHeadType(type)
        }
    }
}

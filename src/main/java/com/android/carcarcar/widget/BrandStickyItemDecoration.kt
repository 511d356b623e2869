package com.android.carcarcar.widget

import com.android.commonlibs.widget.stickyrv.StickyHeadContainer
import com.android.commonlibs.widget.stickyrv.StickyItemDecoration
import com.chad.library.adapter.base.BaseQuickAdapter

class BrandStickyItemDecoration(stickyHeadContainer: StickyHeadContainer, stickyHeadType: Int) : StickyItemDecoration(stickyHeadContainer, stickyHeadType) {
    /**
     * The adapter's header view type is also sticky, alongside whatever the base class already
     * accepts.
     */
    override fun isStickyHeadType(type: Int): Boolean {
        return if (type == BaseQuickAdapter.HEADER_VIEW) {
            true
        } else {
            super.isStickyHeadType(type)
        }
    }
}

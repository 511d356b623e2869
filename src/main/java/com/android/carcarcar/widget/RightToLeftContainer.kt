/*
 * A slide-in panel that inflates its layout into itself, then looks up the mask, list container,
 * RecyclerView, empty view and sticky header and exposes them to subclasses. An optional
 * left-margin attribute sets the mask width and shifts the list container right by the same
 * amount. Tapping the mask slides the panel out to the right, and show() slides it in from the
 * right, both over 300 ms. Subclasses fill in the exposed views in their own init blocks, which
 * run after this init has assigned all of them.
 */
package com.android.carcarcar.widget

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.FrameLayout

import com.android.carcarcar.R
import com.android.commonlibs.qmui.QmuiEmptyViewExt
import com.android.commonlibs.widget.stickyrv.StickyHeadContainer
import com.qmuiteam.qmui.util.QMUIDirection
import com.qmuiteam.qmui.util.QMUIResHelper
import com.qmuiteam.qmui.util.QMUIViewHelper

open class RightToLeftContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    val maskView: View
    val rvContainer: View
    val recyclerView: RecyclerView
    val emptyView: QmuiEmptyViewExt
    val stickyHeader: StickyHeadContainer

    init {
        LayoutInflater.from(context).inflate(R.layout.right_to_left_container, this)
        maskView = findViewById(R.id.view_mask)
        rvContainer = findViewById(R.id.rvContainer)
        recyclerView = findViewById(R.id.recyclerView)
        emptyView = findViewById(R.id.empty_view)
        emptyView.setBackgroundColor(
            QMUIResHelper.getAttrColor(
                context,
                R.attr.app_content_bg_color
            )
        )
        stickyHeader = findViewById(R.id.stickyHeader)

        // When rtl_left_margin is missing, the default is 0, which leaves the inflated layout's
        // widths unchanged.
        val array = context.obtainStyledAttributes(
            attrs,
            R.styleable.RightToLeftContainer
        )
        // The value is already in pixels. For example, a 48dp attribute on a density-2 screen
        // gives 96.
        val leftMargin = array.getDimensionPixelSize(R.styleable.RightToLeftContainer_rtl_left_margin, 0)
        array.recycle()
        if (leftMargin != 0) {
            // The mask width and the list's left margin get the same value, so with 96 px both
            // become 96.
            maskView.layoutParams.width = leftMargin
            (rvContainer.layoutParams as ViewGroup.MarginLayoutParams).leftMargin = leftMargin
        }
        // Tapping the mask area slides the panel back out
        maskView.setOnClickListener {
            QMUIViewHelper.slideOut(
                this@RightToLeftContainer,
                300,
                null,
                true,
                QMUIDirection.LEFT_TO_RIGHT
            )
        }
        // The panel starts with the empty view showing show(true). The subclasses' setNewData
        // later hides it.
        emptyView.show(true)
    }

    /**
     * The listener goes straight to slideIn. If it is null, no animation callbacks run.
     */
    fun show(listener: Animation.AnimationListener? = null) {
        QMUIViewHelper.slideIn(this, 300, listener, true, QMUIDirection.RIGHT_TO_LEFT)
    }
}

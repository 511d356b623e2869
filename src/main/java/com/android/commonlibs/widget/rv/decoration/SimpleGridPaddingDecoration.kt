/*
 * Gives each grid item left, right, top and bottom offsets so that columns have equal gaps and
 * items keep equal widths. The column comes from the adapter position modulo spanCount, and the
 * offsets are split so that one item's right plus the next item's left always add up to exactly
 * spacing.
 */
package com.android.commonlibs.widget.rv.decoration

import android.content.Context
import android.graphics.Rect
import android.support.v7.widget.RecyclerView
import android.view.View

import com.android.commonlibs.R
import com.qmuiteam.qmui.util.QMUIDisplayHelper

/**
 * 网格布局padding
 */
class SimpleGridPaddingDecoration : RecyclerView.ItemDecoration {
    private var spacing: Int = 0//控件间的间隔
    private var spanCount: Int = 0//列数
    private var includeEdge: Boolean = false//边缘是否间距

    constructor(context: Context, spanCount: Int, includeEdge: Boolean = false) {
        // Here spacing comes from a dimension resource, which is already in pixels.
        this.spacing = context.resources.getDimensionPixelSize(R.dimen.default_divider_height)
        this.spanCount = spanCount
        this.includeEdge = includeEdge
    }

    constructor(context: Context, spanCount: Int, space: Int, includeEdge: Boolean = false) {
        // Here space is taken in dp and converted to pixels.
        this.spacing = QMUIDisplayHelper.dp2px(context, space)
        this.spanCount = spanCount
        this.includeEdge = includeEdge
    }

    /**
     * spanCount must be above zero, because it is both the modulus and the divisor for every
     * offset.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State?) {
        //当前位置，从0开始
        val position = parent.getChildAdapterPosition(view)
        //当前所在列
        val column = position % spanCount
        if (includeEdge) {//每个item的间距都一样
            //左间距
            outRect.left = spacing - column * spacing / spanCount
            //右间距
            outRect.right = (column + 1) * spacing / spanCount
            //第一行顶部需要间距
            if (position < spanCount) {
                outRect.top = spacing
            }
            //底部都要间距
            outRect.bottom = spacing
        } else {
            //左边距：第一列为0，第二列为spacing*(1/4)=1/4spacing,第三列为spacing*(2/4)=2/4spacing,第四列为spacing*(3/4)=3/4spacing
            //列数越大，左边距越大，右边距越小，从而实现让控件的宽度一致。
            outRect.left = spacing * column / spanCount
            //右边距：第一列为spacing-spacing*(1/4)=3/4spacing,第二列为2/4spacing,第三列为1/4spacing,第四列为spacing-spacing*(4/4)=0spacing
            outRect.right = spacing - (column + 1) * spacing / spanCount
            //第一行顶部需要间距
            if (position < spanCount) {
                outRect.top = spacing
            }
            //底部都要间距
            outRect.bottom = spacing
        }
    }
}

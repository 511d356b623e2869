/*
 * Lists YearSectionEntity rows in the sliding panel and passes the tapped row's CarYearType to a
 * single optional listener. During construction, the sticky header and its item decoration are
 * attached, and the list gets a LinearLayoutManager and the lazily created adapter. The empty view
 * stays in its show(true) state until setNewData hands the adapter a list.
 */
package com.android.carcarcar.widget

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.util.AttributeSet
import android.widget.TextView

import com.android.carcarcar.R
import com.android.carcarcar.adapter.YearTypeSectionAdapter
import com.android.carcarcar.bean.CarYearType
import com.android.carcarcar.bean.YearSectionEntity
import com.android.commonlibs.widget.stickyrv.StickyItemDecoration
import com.chad.library.adapter.base.BaseQuickAdapter

class YearTypeSelectContainer(context: Context, attrs: AttributeSet?) :
    RightToLeftContainer(context, attrs) {
    private val yearTypeSectionAdapter: YearTypeSectionAdapter by lazy { YearTypeSectionAdapter() }
    private var listener: ((CarYearType) -> Unit)? = null
    init {
        initHeaderSticky()
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = yearTypeSectionAdapter
        yearTypeSectionAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN)
        emptyView.show(true)
        // The item at the clicked position is cast to YearSectionEntity, and its t is passed on.
        // If no listener is set, the tap does nothing.
        yearTypeSectionAdapter.setOnItemClickListener { adapter, _, i ->
            listener?.invoke((adapter.getItem(i) as YearSectionEntity).t)
        }
    }
    fun getListener(): ((CarYearType) -> Unit)? {
        return listener
    }

    fun setListener(listener: ((CarYearType) -> Unit)?) {
        this.listener = listener
    }

    /**
     * Scrolling to position 0 resets any scroll left over from the previous list. The no-data text
     * appears only when data is null or empty.
     */
    fun setNewData(data: List<YearSectionEntity>?) {
        yearTypeSectionAdapter.setNewData(data)
        recyclerView.scrollToPosition(0)
        emptyView.hide()
        if (data.isNullOrEmpty()) {
            emptyView.show("暂无数据", "")
        }
    }

    private fun initHeaderSticky() {
        val headView = stickyHeader.findViewById<TextView>(R.id.header)
        stickyHeader.setDataCallback {
            val data = yearTypeSectionAdapter.getItem(it) as YearSectionEntity
            headView.text = data.header
        }
        val stickyItemDecoration: StickyItemDecoration =
            StickyItemDecoration(stickyHeader, yearTypeSectionAdapter.headerViewType)
        recyclerView.addItemDecoration(stickyItemDecoration)
    }
}

/*
 * Lists SeriesSectionEntity rows in the sliding panel and passes the tapped row's SeriesType to a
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
import com.android.carcarcar.adapter.SeriesSectionAdapter
import com.android.carcarcar.bean.SeriesSectionEntity
import com.android.carcarcar.bean.SeriesType
import com.android.commonlibs.widget.stickyrv.StickyItemDecoration
import com.chad.library.adapter.base.BaseQuickAdapter

class SeriesSelectContainer(context: Context, attrs: AttributeSet?) :
    RightToLeftContainer(context, attrs) {
    private val seriesSectionAdapter: SeriesSectionAdapter by lazy { SeriesSectionAdapter() }
    private var listener: ((SeriesType) -> Unit)? = null
    init {
        initHeaderSticky()
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = seriesSectionAdapter
        seriesSectionAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN)
        emptyView.show(true)
        // The item at the clicked position is cast to SeriesSectionEntity, and its t is passed on.
        // If no listener is set, the tap does nothing.
        seriesSectionAdapter.setOnItemClickListener { adapter, _, i ->
            listener?.invoke((adapter.getItem(i) as SeriesSectionEntity).t)
        }
    }
    fun getListener(): ((SeriesType) -> Unit)? {
        return listener
    }

    fun setListener(listener: ((SeriesType) -> Unit)?) {
        this.listener = listener
    }

    /**
     * The empty view is always hidden first. It shows the no-data text again only when data is
     * null or empty, so an empty list clears the rows and shows that text.
     */
    fun setNewData(data: MutableList<SeriesSectionEntity>?) {
        seriesSectionAdapter.setNewData(data)
        recyclerView.scrollToPosition(0)
        emptyView.hide()
        if (data.isNullOrEmpty()) {
            emptyView.show("暂无数据", "")
        }
    }

    private fun initHeaderSticky() {
        val headView = stickyHeader.findViewById<TextView>(R.id.header)
        // The header receives an adapter position and shows the header text of the entity at that
        // position.
        stickyHeader.setDataCallback {
            val data = seriesSectionAdapter.getItem(it) as SeriesSectionEntity
            headView.text = data.header
        }
        val stickyItemDecoration: StickyItemDecoration =
            StickyItemDecoration(stickyHeader, seriesSectionAdapter.headerViewType)
        recyclerView.addItemDecoration(stickyItemDecoration)
    }
}

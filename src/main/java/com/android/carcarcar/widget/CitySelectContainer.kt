/*
 * Shows a sectioned city list, keeps the current section title pinned on top and forwards a tapped
 * City to listener. The constructor wires the sticky header before it sets the layout manager and
 * adapter, and setNewData swaps the rows and toggles the empty view.
 */
package com.android.carcarcar.widget

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.util.AttributeSet
import android.widget.TextView

import com.android.carcarcar.R
import com.android.carcarcar.adapter.CitySectionAdapter
import com.android.carcarcar.bean.City
import com.android.carcarcar.bean.CitySectionEntity
import com.android.commonlibs.widget.stickyrv.StickyHeadContainer
import com.android.commonlibs.widget.stickyrv.StickyItemDecoration
import com.chad.library.adapter.base.BaseQuickAdapter

class CitySelectContainer(context: Context, attrs: AttributeSet?) : RightToLeftContainer(context, attrs) {

    /**
     * Lazy, so its first use inside initHeaderSticky creates it before the recycler view receives
     * it.
     */
    private val citySectionAdapter by lazy { CitySectionAdapter() }
    var listener: ((City) -> Unit)? = null

    init {
        initHeaderSticky()
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = citySectionAdapter

        citySectionAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN)
        // The empty view stays shown until setNewData hides it.
        emptyView.show(true)
        // A tapped row is cast to CitySectionEntity and its t is passed on; with no listener set,
        // the tap has no effect.
        citySectionAdapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position) as CitySectionEntity
            listener?.invoke(item.t)
        }
    }

    fun setNewData(data: List<CitySectionEntity>?) {
        citySectionAdapter.setNewData(data)
        recyclerView.scrollToPosition(0)
        emptyView.hide()
        if (data.isNullOrEmpty()) {
            // Because the view is hidden first and then shown, a null or empty list ends with the
            // no-data message, while any rows leave the view hidden.
            emptyView.show("暂无数据", "")
        }
    }

    private fun initHeaderSticky() {
        val header = stickyHeader.findViewById<TextView>(R.id.header)
        stickyHeader.setDataCallback(object : StickyHeadContainer.DataCallback {
            override fun onDataChange(pos: Int) {
                // pos comes from the sticky container, and the pinned title copies that row's
                // header field.
                header.text = (citySectionAdapter.getItem(pos) as CitySectionEntity).header
            }

        })
        val stickyItemDecoration = StickyItemDecoration(stickyHeader, citySectionAdapter.headerViewType)
        recyclerView.addItemDecoration(stickyItemDecoration)
    }
}

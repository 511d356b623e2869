/*
 * Lets a sectioned quick adapter inflate both header and data rows with data binding, storing the
 * binding under R.id.tag_first. It exposes the base class's header view type constant and keeps
 * header rows out of item click handling.
 */
package com.android.commonlibs.databinding.adapter

import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.view.View
import android.view.ViewGroup

import com.android.commonlibs.R
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.entity.SectionEntity

abstract class BaseSectionDataBindingAdapter<T : SectionEntity<*>>(dataLayoutId: Int, headerLayoutId: Int, data: List<T>?) : BaseSectionQuickAdapter<T, DataBindingViewHolder>(dataLayoutId, headerLayoutId, data) {

    /**
     * Property form of getHeaderViewType; the JvmName stops its JVM getter from clashing with the
     * explicit method of the same signature.
     */
    val headerViewType: Int @JvmName("headerViewTypeValue") get() = getHeaderViewType()
    fun getHeaderViewType(): Int {
        return SECTION_HEADER_VIEW
    }

    override fun getItemView(layoutResId: Int, parent: ViewGroup?): View {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
                mLayoutInflater, layoutResId, parent, false)
        if (binding != null) {
            val view = binding.root
            view.setTag(R.id.tag_first, binding)
            return view
        }
        return super.getItemView(layoutResId, parent)
    }

    override fun setOnItemClick(v: View?, position: Int) {
        // Clicks on header positions stop here, so item click listeners only ever see data rows.
        if (data[position].isHeader) return
        super.setOnItemClick(v, position)
    }
}

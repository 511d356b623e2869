/*
 * Gives a multi-type quick adapter of MultiItemEntity rows the same data-binding inflation:
 * whatever layout the base adapter picks for an item type is inflated with data binding, and the
 * binding is kept on the root view under R.id.tag_first.
 */
package com.android.commonlibs.databinding.adapter

import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.view.View
import android.view.ViewGroup

import com.android.commonlibs.R
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity

abstract class BaseMultiItemDataBindingAdapter(data: List<MultiItemEntity>?) : BaseMultiItemQuickAdapter<MultiItemEntity, DataBindingViewHolder>(data) {

    override fun getItemView(layoutResId: Int, parent: ViewGroup?): View {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
                mLayoutInflater, layoutResId, parent, false)
        if (binding != null) {
            val view = binding.root
            view.setTag(R.id.tag_first, binding)
            return view
        }
        // A null binding means the layout has no data binding wrapper, so the base inflation
        // builds the view without the tag.
        return super.getItemView(layoutResId, parent)
    }
}

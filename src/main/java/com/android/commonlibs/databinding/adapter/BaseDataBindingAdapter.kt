/*
 * Makes every row of a single-layout quick adapter inflate through data binding, keeping the
 * binding on the root view under R.id.tag_first for DataBindingViewHolder to read back.
 */
package com.android.commonlibs.databinding.adapter

import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.view.View
import android.view.ViewGroup

import com.android.commonlibs.R
import com.chad.library.adapter.base.BaseQuickAdapter

abstract class BaseDataBindingAdapter<T>(layoutId: Int, data: List<T>?) : BaseQuickAdapter<T, DataBindingViewHolder>(layoutId, data) {

    override fun getItemView(layoutResId: Int, parent: ViewGroup?): View {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
                mLayoutInflater, layoutResId, parent, false)
        if (binding != null) {
            val view = binding.root
            view.setTag(R.id.tag_first, binding)
            return view
        }
        // When inflate yields no binding, the base adapter inflates the row instead, so that row
        // carries no binding tag.
        return super.getItemView(layoutResId, parent)
    }
}

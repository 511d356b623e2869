/*
 * Row holder that reads its binding on each access from the root view's R.id.tag_first tag, which
 * the data-binding adapters set at inflation.
 */
package com.android.commonlibs.databinding.adapter

import android.databinding.ViewDataBinding
import android.view.View

import com.android.commonlibs.R
import com.chad.library.adapter.base.BaseViewHolder

class DataBindingViewHolder(view: View) : BaseViewHolder(view) {
    val binding: ViewDataBinding
        get() = itemView.getTag(R.id.tag_first) as ViewDataBinding
}

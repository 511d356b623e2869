/*
 * Binds each News item to a news list row only by setting the binding's data variable, so the
 * layout's own bindings decide what the row shows.
 */
package com.android.carcarcar.adapter

import com.android.carcarcar.R
import com.android.carcarcar.bean.News
import com.android.carcarcar.databinding.NewsListItemBinding
import com.android.commonlibs.databinding.adapter.BaseDataBindingAdapter
import com.android.commonlibs.databinding.adapter.DataBindingViewHolder

class NewsListAdapter(data:List<News>) : BaseDataBindingAdapter<News>(R.layout.news_list_item, data){
    override fun convert(helper: DataBindingViewHolder, item: News) {
        (helper.binding as NewsListItemBinding).data =item
    }

}

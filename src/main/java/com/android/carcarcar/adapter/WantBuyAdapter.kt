/*
 * Binds each SimpleWantBuy in the given list to a want_buy_list_item row through data binding.
 */
package com.android.carcarcar.adapter

import com.android.carcarcar.R
import com.android.carcarcar.bean.SimpleWantBuy
import com.android.carcarcar.databinding.WantBuyListItemBinding
import com.android.commonlibs.databinding.adapter.BaseDataBindingAdapter
import com.android.commonlibs.databinding.adapter.DataBindingViewHolder

class WantBuyAdapter(data: List<SimpleWantBuy>) : BaseDataBindingAdapter<SimpleWantBuy>(R.layout.want_buy_list_item, data) {
    override fun convert(helper: DataBindingViewHolder, item: SimpleWantBuy) {
        val binding = helper.binding as WantBuyListItemBinding
        // The whole item is handed to the layout, whose binding expressions choose which fields
        // appear.
        binding.data = item
    }

}

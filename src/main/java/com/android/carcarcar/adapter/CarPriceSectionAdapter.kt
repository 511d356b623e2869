/*
 * Binds a sectioned list of car-price choices: header rows show the section's header text, and
 * each item row shows its priceText, drawn in the primary colour with the mask visible when
 * isSelect is true.
 */
package com.android.carcarcar.adapter

import android.support.v4.content.ContextCompat
import android.view.View
import com.android.carcarcar.R
import com.android.carcarcar.bean.CarPriceSectionEntity
import com.android.carcarcar.databinding.SeriesListItemBinding
import com.android.commonlibs.databinding.adapter.BaseSectionDataBindingAdapter
import com.android.commonlibs.databinding.adapter.DataBindingViewHolder

class CarPriceSectionAdapter : BaseSectionDataBindingAdapter<CarPriceSectionEntity>(R.layout.series_list_item, R.layout.section_header_layout, null){
    override fun convertHead(helper: DataBindingViewHolder, item: CarPriceSectionEntity) {
       helper.setText(R.id.header,item.header)
    }

    override fun convert(helper: DataBindingViewHolder, item: CarPriceSectionEntity) {
        val binding = helper.binding as SeriesListItemBinding
        binding.text.text = item.t.priceText
        // Each branch sets both the colour and the mask visibility, so a reused row view is fully
        // reset and never shows a stale selection.
        if (item.t.isSelect) {
            binding.text.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary))
            binding.maskIv.visibility = View.VISIBLE
        } else {
            binding.text.setTextColor(ContextCompat.getColor(mContext, R.color.text_black_1))
            binding.maskIv.visibility = View.GONE
        }

    }
}

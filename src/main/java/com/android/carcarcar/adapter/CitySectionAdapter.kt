/*
 * Binds a sectioned city list: header rows show the section's header text, and item rows show the
 * entry's city_name.
 */
package com.android.carcarcar.adapter

import com.android.carcarcar.R
import com.android.carcarcar.bean.CitySectionEntity
import com.android.carcarcar.databinding.SeriesListItemBinding
import com.android.commonlibs.databinding.adapter.BaseSectionDataBindingAdapter
import com.android.commonlibs.databinding.adapter.DataBindingViewHolder

class CitySectionAdapter : BaseSectionDataBindingAdapter<CitySectionEntity>(R.layout.series_list_item, R.layout.section_header_layout, null){
    override fun convertHead(helper: DataBindingViewHolder, item: CitySectionEntity) {
       helper.setText(R.id.header,item.header)
    }

    override fun convert(helper: DataBindingViewHolder, item: CitySectionEntity) {
        // Only the text is set here; this list keeps no selection colour or mask state.
        val binding = helper.binding as SeriesListItemBinding
        binding.text.text = item.t.city_name
    }
}

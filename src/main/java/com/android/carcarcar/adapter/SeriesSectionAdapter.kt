/*
 * Fills a sectioned list of car series: header rows show the entity's header in the shared header
 * layout, and body rows show the series name.
 */
package com.android.carcarcar.adapter

import com.android.carcarcar.R
import com.android.carcarcar.bean.SeriesSectionEntity
import com.android.carcarcar.databinding.SeriesListItemBinding
import com.android.commonlibs.databinding.adapter.BaseSectionDataBindingAdapter
import com.android.commonlibs.databinding.adapter.DataBindingViewHolder

class SeriesSectionAdapter : BaseSectionDataBindingAdapter<SeriesSectionEntity>(R.layout.series_list_item, R.layout.section_header_layout, null) {

    override fun convertHead(helper: DataBindingViewHolder, item: SeriesSectionEntity) {
        helper.setText(R.id.header, item.header)
    }

    override fun convert(helper: DataBindingViewHolder, item: SeriesSectionEntity) {
        // This cast depends on series_list_item being the body layout passed to the base class; a
        // different layout breaks it.
        var binding = helper.binding as SeriesListItemBinding
        binding.text.text = item.t.series_name
    }

}

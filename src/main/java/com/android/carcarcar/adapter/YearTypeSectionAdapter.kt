/*
 * Fills a sectioned list of year types: headers show the entity's header text, and body rows show
 * a type name in the series list item layout.
 */
package com.android.carcarcar.adapter

import com.android.carcarcar.R
import com.android.carcarcar.bean.YearSectionEntity
import com.android.carcarcar.databinding.SeriesListItemBinding
import com.android.commonlibs.databinding.adapter.BaseSectionDataBindingAdapter
import com.android.commonlibs.databinding.adapter.DataBindingViewHolder

class YearTypeSectionAdapter: BaseSectionDataBindingAdapter<YearSectionEntity>(R.layout.series_list_item, R.layout.section_header_layout, null) {
    override fun convertHead(helper: DataBindingViewHolder, item: YearSectionEntity) {
        helper.setText(R.id.header,item.header)
    }

    override fun convert(helper: DataBindingViewHolder, item: YearSectionEntity) {
        // The cast works only because series_list_item is the body layout given to the base class.
        val binding = helper.binding as SeriesListItemBinding
        binding.text.text = item.t.type_name
    }
}

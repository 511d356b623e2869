package com.android.carcarcar.adapter

import android.text.TextUtils
import android.view.View
import com.android.carcarcar.R
import com.android.carcarcar.bean.BrandSectionEntity
import com.android.carcarcar.databinding.BrandListItemBinding
import com.android.commonlibs.databinding.MineBindingAdapter
import com.android.commonlibs.databinding.adapter.BaseSectionDataBindingAdapter
import com.android.commonlibs.databinding.adapter.DataBindingViewHolder

class BrandSectionAdapter : BaseSectionDataBindingAdapter<BrandSectionEntity>(R.layout.brand_list_item, R.layout.section_header_layout, null){
    override fun convertHead(helper: DataBindingViewHolder, item: BrandSectionEntity) {
       helper.setText(R.id.header, item.header)
    }

    override fun convert(helper: DataBindingViewHolder, item: BrandSectionEntity) {
        val binding = helper.binding as BrandListItemBinding
        MineBindingAdapter.loadImage(binding.brandImg, item.t.brand_img)
        // A row with an empty image URL hides the image view.
        binding.brandImg.visibility = if (TextUtils.isEmpty(item.t.brand_img)) View.GONE else View.VISIBLE
        binding.brandText.text = item.t.brand_name
    }


    // "热" is the hot-brand entry at the top of the list
    fun getLetterPosition(letter:String):Int {
        // The hot-brand index jumps straight to position 0 without looking at the list, so the
        // hot-brand entry must stay the first row.
        if(letter == "热") {
            return 0
        }
        // Only header rows are matched, and the first header equal to the letter wins; the result
        // is an adapter position (after any header view). Returns -1 when no section has that letter.
        for (i in 0 until mData.size) {
            if (data[i].isHeader &&  mData[i].header == letter) {
                return i + headerLayoutCount
            }
        }
        return  -1
    }
}

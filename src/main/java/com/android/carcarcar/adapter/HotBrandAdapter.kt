/*
 * Binds hot brand tiles from CarBrand entries, showing each brand's image and name; unlike the
 * home brand tiles it adds no extra entries and never hides the image.
 */
package com.android.carcarcar.adapter

import com.android.carcarcar.R
import com.android.carcarcar.bean.CarBrand
import com.android.carcarcar.databinding.HotBrandItemBinding
import com.android.commonlibs.databinding.MineBindingAdapter
import com.android.commonlibs.databinding.adapter.BaseDataBindingAdapter
import com.android.commonlibs.databinding.adapter.DataBindingViewHolder

class HotBrandAdapter : BaseDataBindingAdapter<CarBrand>(R.layout.hot_brand_item, null){
    override fun convert(helper: DataBindingViewHolder, item: CarBrand) {
        val binding = helper.binding as HotBrandItemBinding
        MineBindingAdapter.loadImage(binding.brandImg, item.brand_img)
        binding.brandText.text = item.brand_name
    }
}

/*
 * Binds each SimpleCarData to a car list row through the layout's data variable, sets the time
 * text from create_time and strikes through the original price; OR-ing that flag in on every bind
 * leaves an already struck-through reused row unchanged.
 */
package com.android.carcarcar.adapter

import android.graphics.Paint
import com.android.carcarcar.R
import com.android.carcarcar.bean.SimpleCarData
import com.android.carcarcar.databinding.CarListItemBinding
import com.android.commonlibs.databinding.adapter.BaseDataBindingAdapter
import com.android.commonlibs.databinding.adapter.DataBindingViewHolder

class HomeCarListAdapter(data:List<SimpleCarData>) : BaseDataBindingAdapter<SimpleCarData>(R.layout.car_list_item, data){
    override fun convert(helper: DataBindingViewHolder, item: SimpleCarData) {
        val binding = helper.binding as CarListItemBinding
        binding.data =item
        binding.timeText.text =item.create_time
        // Strikes through the original price, keeping the paint's other flags.
        binding.originalPrice.paint.flags = binding.originalPrice.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
    }


}

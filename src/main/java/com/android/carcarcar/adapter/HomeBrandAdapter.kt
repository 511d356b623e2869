/*
 * Shows home-screen brand tiles: real brands with their logo and name, plus four price-range tiles
 * appended after the data on every setNewData call with a non-null list.
 */
package com.android.carcarcar.adapter

import android.view.View
import com.android.carcarcar.R
import com.android.carcarcar.bean.CarBrand
import com.android.carcarcar.databinding.HomeBrandItemBinding
import com.android.commonlibs.databinding.MineBindingAdapter
import com.android.commonlibs.databinding.adapter.BaseDataBindingAdapter
import com.android.commonlibs.databinding.adapter.DataBindingViewHolder

class HomeBrandAdapter : BaseDataBindingAdapter<CarBrand>(R.layout.home_brand_item, null){
    override fun convert(helper: DataBindingViewHolder, item: CarBrand) {
        val binding = helper.binding as HomeBrandItemBinding
        // brand_id -1 marks a price-range entry rather than a real brand
        if(item.brand_id==-1){
            // A -1 entry shows no logo, and its brand_name gets the 万 suffix, so an entry whose
            // brand_name is "5-10" reads "5-10万".
            binding.brandImg.visibility = View.GONE
            binding.brandText.text = item.brand_name +"万"
        }else{
            binding.brandImg.visibility = View.VISIBLE
            MineBindingAdapter.loadImage(binding.brandImg, item.brand_img)
            binding.brandText.text = item.brand_name
        }
    }

    override fun setNewData(data: MutableList<CarBrand>?) {
        if(data!=null){
            // The four entries are appended to the list passed in, so they sit after all real
            // brands; a null list goes to the superclass without them.
            data.add(CarBrand(-1,"","0-3"))
            data.add(CarBrand(-1,"","3-5"))
            data.add(CarBrand(-1,"","5-10"))
            data.add(CarBrand(-1,"","10-15"))
        }

        super.setNewData(data)
    }
}

/*
 * Supplies the page view for a convenientbanner carousel of strings: createView builds one
 * full-size, center-cropped ImageView per holder, and UpdateUI loads the page's string into it
 * through MineBindingAdapter.loadImage.
 */
package com.android.carcarcar.widget.bannerholder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.android.commonlibs.databinding.MineBindingAdapter
import com.bigkoo.convenientbanner.holder.Holder

class HolderView : Holder<String> {

    var mImageView: ImageView? = null

    override fun createView(context: Context): View {
        //你可以通过layout文件来创建，也可以像我一样用代码创建，不一定是Image，任何控件都可以进行翻页
        mImageView = ImageView(context)
        mImageView!!.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        mImageView!!.scaleType = ImageView.ScaleType.CENTER_CROP
        return mImageView!!
    }

    /**
     * Needs createView to have run first for this holder; position and context are unused, so the
     * image comes only from data.
     */
    override fun UpdateUI(context: Context, position: Int, data: String) {
        MineBindingAdapter.loadImage(mImageView!!,data)
    }
}

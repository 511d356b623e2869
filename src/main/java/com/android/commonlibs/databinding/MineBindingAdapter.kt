/*
 * Data binding adapters that let layouts bind image URLs to ImageViews through Glide, with a
 * placeholder and an error image, and that turn bound color ints into ColorDrawables.
 */
package com.android.commonlibs.databinding

import android.databinding.BindingAdapter
import android.databinding.BindingConversion
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.widget.ImageView

import com.android.commonlibs.R
import com.android.commonlibs.common.LogKw
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

object MineBindingAdapter {
    @JvmStatic
    @BindingAdapter(value = ["url"])
    fun loadImage(view: ImageView?, url: String?) {
        if (view == null)
            return
        // A view without a context is only logged and skipped, because Glide.with needs a context.
        if (view.context == null) {
            LogKw.e("load img view is death!")
            return
        }
        // The same color is used for loading and failure, so a failed load looks the same as one
        // still in progress.
        val option = RequestOptions().placeholder(R.color.text_black_6).error(R.color.text_black_6)
        Glide.with(view.context).load(url)
                .apply(option)
                .into(view)
    }

    @JvmStatic
    @BindingAdapter("avatar")
    fun loadAvatar(view: ImageView, url: String?) {
        if (view.context == null) {
            return
        }
        // A null or empty URL returns before Glide is called, so the view keeps its current
        // drawable and no default avatar is set.
        if (TextUtils.isEmpty(url)) {
            LogKw.e("binging img the url is null")
            return
        }
        val option = RequestOptions()
                .placeholder(R.drawable.default_avatar)
                .error(R.drawable.default_avatar)
        Glide.with(view.context)
                .load(url)
                .apply(option)
                .into(view)
    }

    /**
     * Data binding applies this when an int expression is bound to an attribute that expects a
     * Drawable, for example a color passed to android:background.
     */
    @BindingConversion
    @JvmStatic
    fun convertColorToDrawable(color: Int): ColorDrawable {
        return ColorDrawable(color)
    }
}

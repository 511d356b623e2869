/*
 * Extends ScrollView so that one optional listener hears of every scroll offset change, after the
 * base class has handled it, and each change is also written to the error log. Setting a listener
 * replaces the previous one; with none set, changes are only logged.
 */
package com.android.commonlibs.widget

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.widget.ScrollView

class ObserverScrollerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ScrollView(context, attrs) {

    private var onScrollViewChangedListener: OnScrollViewChangedListener? = null

    fun setOnScrollViewChangedListener(onScrollViewChangedListener: OnScrollViewChangedListener) {
        this.onScrollViewChangedListener = onScrollViewChangedListener
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        onScrollViewChangedListener?.onInternalScrollChanged(l, t, oldl, oldt)

        Log.e("PullToZoomScrollViewEx", "l--->" + l + " 。 t ---> " + t + " 。  oldl---->" + oldl + "   。 oldt--->" + oldt)
    }

    interface OnScrollViewChangedListener {
        fun onInternalScrollChanged(left: Int, top: Int, oldLeft: Int, oldTop: Int)
    }
}

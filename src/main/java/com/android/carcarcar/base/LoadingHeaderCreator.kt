/*
 * Supplies the default pull-to-refresh header that BaseApp registers: a new WWLoadingViewForSrl
 * built from the caller's context, with the layout argument unused.
 */
package com.android.carcarcar.base

import android.content.Context

import com.android.commonlibs.widget.pulltorefresh.WWLoadingViewForSrl
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator
import com.scwang.smartrefresh.layout.api.RefreshLayout

object LoadingHeaderCreator : DefaultRefreshHeaderCreator {
    override fun createRefreshHeader(context: Context, layout: RefreshLayout): WWLoadingViewForSrl {
        return WWLoadingViewForSrl(context)
    }
}

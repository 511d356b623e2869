/*
 * Default setup that BaseApp registers for new SmartRefreshLayouts: pull-up load-more is off,
 * leaving only pull-down refresh.
 */
package com.android.carcarcar.base

import android.content.Context

import com.scwang.smartrefresh.layout.api.DefaultRefreshInitializer
import com.scwang.smartrefresh.layout.api.RefreshLayout

public object RefreshInitializer : DefaultRefreshInitializer {
    override fun initialize(context: Context, layout: RefreshLayout) {
        layout.setEnableLoadMore(false) //默认关闭上拉加载
    }
}

package com.android.commonlibs.net

/**
 * 业务错误的全局回调，由 Application 提供
 */
interface ApiErrorCallback {
    fun onApiErrorHandler(e: ApiErrorException)
}

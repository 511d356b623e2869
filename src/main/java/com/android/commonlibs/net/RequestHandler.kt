/*
 * A hook that rewrites each outgoing OkHttp request and sees each response's body text before
 * returning the response.
 */
package com.android.commonlibs.net

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * 请求发出前改写请求，拿到响应后查看响应体
 */
interface RequestHandler {
    fun onHttpRequestBefore(request: Request): Request

    /**
     * Gets the body text already read out, together with the chain and the original response.
     * Whatever Response it returns is passed on up the interceptor chain.
     */
    fun onHttpResultResponse(httpResult: String, chain: Interceptor.Chain, response: Response): Response
}

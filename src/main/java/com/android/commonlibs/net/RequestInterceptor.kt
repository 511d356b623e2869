/*
 * An OkHttp interceptor that lets a RequestHandler rewrite each request, then reads the whole
 * response body as text for it without using up the stream.
 */
package com.android.commonlibs.net

import okhttp3.Interceptor
import okhttp3.Response

/**
 * 交给 RequestHandler 改写请求，并把响应体（不消费）交给它查看
 */
class RequestInterceptor(private val mHandler: RequestHandler) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(mHandler.onHttpRequestBefore(chain.request()))
        // A response with no body is passed on with an empty string as its text.
        val body = response.body() ?: return mHandler.onHttpResultResponse("", chain, response)
        val source = body.source()
        // Buffers the entire body into memory, so the buffer holds every byte before it is copied.
        source.request(Long.MAX_VALUE)
        // Reads from a clone, so the original buffer stays intact for whoever reads the body
        // later. The charset comes from the Content-Type, else UTF-8.
        val result = source.buffer().clone().readString(body.contentType()?.charset() ?: Charsets.UTF_8)
        return mHandler.onHttpResultResponse(result, chain, response)
    }
}

/*
 * Builds Retrofit service proxies from one of two shared Retrofit instances held by
 * RetrofitFactory, chosen by the method called.
 */
package com.android.commonlibs.net

object ApiManager {

    @JvmStatic
    fun <T> createApi(tClass: Class<T>): T {
        return RetrofitFactory.mRetrofit.create(tClass)
    }

    @JvmStatic
    fun <T> createApiUseRetrofit2StringClient(tClass: Class<T>): T {
        return RetrofitFactory.mRetrofit2String.create(tClass)
    }
}

/*
 * Builds two lazily created Retrofit instances that share one base URL, taken from
 * BaseApplication.context. mRetrofit turns bodies to and from JSON with the shared Gson, while
 * mRetrofit2String adds no converter. Both adapt calls to RxJava2 types, and each builds its own
 * OkHttp client through initClient.
 */
package com.android.commonlibs.net

import android.os.Handler
import android.os.Looper
import com.android.commonlibs.core.BaseApplication
import com.android.commonlibs.util.GsonUtil
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

object RetrofitFactory {
    /**
     * Seconds, applied to the connect, read and write timeouts alike.
     */
    private const val TIME_OUT = 10

    /**
     * The base URL and client are fixed on first access, so BaseApplication.context must be ready
     * by then.
     */
    val mRetrofit: Retrofit by lazy {
        Retrofit.Builder()
                .baseUrl(BaseApplication.context.getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create(GsonUtil.gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(initClient())
                // Retrofit calls back on the main thread on a device; on this host it must be told.
                .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
                .build()
    }

    /**
     * With no converter factory, service methods can only use body types that Retrofit handles
     * itself, such as ResponseBody.
     */
    val mRetrofit2String: Retrofit by lazy {
        Retrofit.Builder()
                .baseUrl(BaseApplication.context.getBaseUrl())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(initClient())
                .build()
    }

    internal fun initClient(): OkHttpClient {
        return OkHttpClient.Builder()
                .connectTimeout(TIME_OUT.toLong(), TimeUnit.SECONDS)
                .readTimeout(TIME_OUT.toLong(), TimeUnit.SECONDS)
                .writeTimeout(TIME_OUT.toLong(), TimeUnit.SECONDS)
                .addInterceptor(RequestInterceptor(BaseApplication.context.getRequestHandler()))
                .build()

    }

    /**
     * 以后只能通过ApiManager.createApi(tClass)获取
     */
    @Deprecated(message = "", replaceWith = ReplaceWith("ApiManager.createApi(tClass)", "com.android.commonlibs.net.ApiManager"))
    fun <T> createApi(tClass: Class<T>): T {
        return mRetrofit.create(tClass)
    }

    /**
     * 不添加Converter，不会自动转json
     *
     * 请使用ApiManager.createApiUseRetrofit2StringClient(tClass)
     */
    @Deprecated(message = "", replaceWith = ReplaceWith("ApiManager.createApiUseRetrofit2StringClient(tClass)", "com.android.commonlibs.net.ApiManager"))
    fun <T> createApiUseRetrofit2StringClient(tClass: Class<T>): T {
        return mRetrofit2String.create(tClass)
    }
}

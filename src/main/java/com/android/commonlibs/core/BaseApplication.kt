/*
 * Base Application for apps built on this library, which subclasses complete by supplying the API
 * base URL, request handler and API error callback. Startup work is handed to an AppDelegateImpl
 * created in attachBaseContext, then given onCreate and onTerminate. onCreate also installs
 * LeakCanary, publishes the static context and sets a global RxJava error handler.
 */
package com.android.commonlibs.core

import android.content.Context
import android.support.multidex.MultiDexApplication

import com.android.commonlibs.net.ApiErrorCallback
import com.android.commonlibs.net.RequestHandler
import com.squareup.leakcanary.LeakCanary

import io.reactivex.functions.Consumer
import io.reactivex.plugins.RxJavaPlugins

abstract class BaseApplication : MultiDexApplication() {

    private var mAppDelegate: AppDelegateImpl? = null

    //api请求基地址
    abstract fun getBaseUrl(): String
    //api异常拦截器
    abstract fun getRequestHandler(): RequestHandler
    //api业务错误回调处理
    abstract fun getApiErrorCallback(): ApiErrorCallback

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // attachBaseContext runs before onCreate, so the delegate must be built here. The null
        // check keeps a single instance.
        if (mAppDelegate == null) {
            mAppDelegate = AppDelegateImpl()
        }
        mAppDelegate?.attachBaseContext(base)
    }


    override fun onCreate() {
        super.onCreate()
        // In LeakCanary's analyzer process this returns early, so that process gets no static
        // context, no delegate onCreate and no Rx handler.
        if (LeakCanary.isInAnalyzerProcess(this)) {
            return
        }
        LeakCanary.install(this)
        // This is set before the delegate runs so its onCreate can read BaseApplication.context.
        // Reading the lateinit before this point throws.
        context = this
        mAppDelegate?.onCreate(this)
        // Catch undeliverable Rx errors so they don't crash the app
        RxJavaPlugins.setErrorHandler(Consumer<Throwable> { })
    }

    companion object {
        @JvmStatic
        lateinit var context: BaseApplication
            private set
    }

    override fun onTerminate() {
        super.onTerminate()
        mAppDelegate?.onTerminate(this)
    }

}

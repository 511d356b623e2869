/*
 * Sets up the application process and supplies the hooks the networking base class asks for. On
 * start it stores itself as a static context and skips all further setup inside the LeakCanary
 * heap-analysis process. Otherwise it installs fragment stack handling, social sharing (main
 * process only), crash reporting and app-wide pull-to-refresh defaults. Outgoing form bodies, and
 * empty bodies that are not multipart, are rebuilt so that token (when logged in) and city_id come
 * before the caller's own fields; other requests pass unchanged. An auth-timeout API error logs
 * the user out and posts a logout event on EventBus.
 */
package com.android.carcarcar.base

import android.os.Process
import android.support.v7.app.AppCompatDelegate

import com.android.carcarcar.R
import com.android.carcarcar.event.Event
import com.android.carcarcar.utils.BuglyHelper
import com.android.commonlibs.core.BaseApplication
import com.android.commonlibs.net.ApiErrorCallback
import com.android.commonlibs.net.ApiErrorCode
import com.android.commonlibs.net.ApiErrorException
import com.android.commonlibs.net.RequestHandler
import com.android.umshare.share.ShareInterface
import com.android.umshare.share.ShareKey
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.squareup.leakcanary.LeakCanary

import me.yokeyword.fragmentation.Fragmentation

import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.Response

import org.greenrobot.eventbus.EventBus

class BaseApp : BaseApplication() {

    init {
        // Runs at construction, before onCreate, so vector drawables loaded from resources already
        // work for any AppCompat view created later.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
    }

    override fun onCreate() {
        super.onCreate()
        // Set before the LeakCanary check, so context is filled in every process, the analyzer one
        // included; reading it before this point throws, since it is lateinit.
        context = this
        if (LeakCanary.isInAnalyzerProcess(this)) {
            // This process is dedicated to LeakCanary for heap analysis.
            // You should not init your app in this process.
            return
        }

        fragmentation()

        // Sharing is set up only when the current process name equals the package name, i.e. the
        // main process; the app's other processes skip it.
        if (applicationContext.packageName == BaseUtils.getProcessName(this, Process.myPid())) {
            share()
        }

        initBugly()

        // These are static defaults, so they must be set before any SmartRefreshLayout is built to
        // take effect for it.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(LoadingHeaderCreator);
        SmartRefreshLayout.setDefaultRefreshInitializer(RefreshInitializer); // 传入你的默认实现啊
    }

    /**
     * Fragmentation
     */
    private fun fragmentation() {
        // Exceptions caught by the fragment library go to ExceptionPrinter, which only prints
        // them.
        Fragmentation.builder()
                // 显示悬浮球 ; 其他Mode:SHAKE: 摇一摇唤出　NONE:隐藏
                .stackViewMode(Fragmentation.BUBBLE)
                .debug(false)
                .handleException(ExceptionPrinter)
                .install()
    }

    /**
     * bugly
     */
    private fun initBugly() {
        BuglyHelper.initBugly(this)
    }

    /**
     * 友盟分享
     */
    private fun share() {
        // Keys are read from string resources through the companion context, which onCreate has
        // already set.
        val shareKey = ShareKey.Builder()
                .qqKey(BaseApplication.context.resources.getString(R.string.qq_app_id))
                .qqSecret(BaseApplication.context.resources.getString(R.string.qq_app_key))

                .wxKey(BaseApplication.context.resources.getString(R.string.wx_app_id))
                .wxSecret(BaseApplication.context.resources.getString(R.string.wx_app_secret))

                .sinaKey(BaseApplication.context.resources.getString(R.string.sina_appkey))
                .sinaSecret(BaseApplication.context.resources.getString(R.string.sina_secret))
                .build()
        ShareInterface.init(this, shareKey)
    }

    companion object {
        @JvmStatic
        lateinit var context: BaseApplication
            /**
             * Only BaseApp can assign it; other classes only read it.
             */
            private set
    }

    override fun getBaseUrl(): String {
        // The carcarcar.baseUrl system property overrides the base URL; when it is unset, the
        // built-in default is used.
        return System.getProperty("carcarcar.baseUrl", "https://www.carservice.example/")
    }

    override fun getApiErrorCallback(): ApiErrorCallback {
        return object : ApiErrorCallback {
            override fun onApiErrorHandler(e: ApiErrorException) {
                when (e.errorCode) {
                    // Only AUTH_TIMEOUT (a token the server refuses) logs the user out and tells the
                    // pages that show the user; other codes are ignored here.
                    ApiErrorCode.AUTH_TIMEOUT -> {
                        UserHelper.loginOut()
                        EventBus.getDefault().post(Event.LogoutEvent())
                    }
                }
            }
        }
    }

    override fun getRequestHandler(): RequestHandler {
        return object : RequestHandler {

            override fun onHttpRequestBefore(request: Request): Request {
                //单纯注入token以及 city_id 参数
                val requestbody = request.body()
                // Fields are added in order: token only if UserHelper.isLogin(), then city_id,
                // then each original field copied with its already-encoded name and value so it is
                // not encoded twice; e.g. a=1 becomes token, city_id, a=1 for a logged-in user.
                if (requestbody != null && requestbody is FormBody) {
                    val newFormbody = FormBody.Builder()
                    if (UserHelper.isLogin())
                        newFormbody.add("token", UserHelper.token)
                    newFormbody.add("city_id", UserHelper.cityId)
                    for (i in 0 until requestbody.size()) {
                        newFormbody.addEncoded(requestbody.encodedName(i), requestbody.encodedValue(i))
                    }
                    val bodybuilder = request.newBuilder()
                    bodybuilder.url(request.url())
                    bodybuilder.method(request.method(), newFormbody.build())
                    return bodybuilder.build()
                } else if (requestbody != null && requestbody !is MultipartBody && requestbody.contentLength() == 0L) {
                    // A POST with no fields gets token and city_id as its only fields.
                    val newFormBody = FormBody.Builder()
                    // Method and URL are kept, so the new form body simply replaces the empty one
                    // under the same verb.
                    val bodybuilder = request.newBuilder()
                    if (UserHelper.isLogin())
                        newFormBody.add("token", UserHelper.token)
                    newFormBody.add("city_id", UserHelper.cityId)
                    bodybuilder.url(request.url())
                    bodybuilder.method(request.method(), newFormBody.build())
                    return bodybuilder.build()
                } else {
                    // Null bodies, as on GET, and non-empty bodies that are not forms reach here
                    // and carry no token or city_id.
                    return request
                }
            }

            override fun onHttpResultResponse(httpResult: String, chain: Interceptor.Chain, response: Response): Response {
                // Passes the response through as received; httpResult is not looked at.
                return response
            }
        }
    }

}

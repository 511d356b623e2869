/*
 * Shows a titled page in a WebView, taking the title and either a web address or raw HTML from the
 * fragment arguments that newInstance fills in. initUI reads those arguments and configures the
 * WebView and its two clients, and initData then decides how to load the page, so initUI has to
 * run first. The chrome client feeds load progress into the progress bar, and the view client
 * shows and hides that bar and hands non-web links to the system. The back key steps back through
 * WebView history before it leaves the fragment.
 */
package com.android.carcarcar.ui

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.android.carcarcar.R
import com.android.carcarcar.base.BaseUtils
import com.android.carcarcar.databinding.WebPageFragmentBinding
import com.android.commonlibs.base.BaseTopbarFragment

open class WebPageFragment : BaseTopbarFragment<WebPageFragmentBinding>() {
    /**
     * Set from the "url" argument in initUI; it holds either an address or an HTML body, and a
     * missing argument leaves it null, which initData turns into the error view.
     */
    private var url: String? = null
    override fun getLayoutId(): Int {
        return R.layout.web_page_fragment
    }

    override fun initUI() {
        super.initUI()
        // arguments!! throws if the fragment was created without a Bundle; newInstance always
        // supplies one.
        url = arguments!!.getString("url")

        mBaseBinding.topbar.setTitle(arguments!!.getString("title"))
        // 支持javascript
        mDataBinding.webView.getSettings().setJavaScriptEnabled(true)

        //设置编码
        mDataBinding.webView.settings.defaultTextEncodingName = "utf-8"

        // Wide viewport plus overview mode lay the page out at its declared width and then scale
        // it to fit the screen.
        mDataBinding.webView.settings.useWideViewPort = true
        mDataBinding.webView.settings.loadWithOverviewMode = true
        mDataBinding.webView.settings.setSupportZoom(true)
        // Pinch zoom stays available, while displayZoomControls set to false hides the on-screen
        // zoom buttons.
        mDataBinding.webView.settings.builtInZoomControls = true
        mDataBinding.webView.settings.displayZoomControls = false
        mDataBinding.webView.settings.allowFileAccess = true
        mDataBinding.webView.settings.javaScriptCanOpenWindowsAutomatically = true
        mDataBinding.webView.settings.loadsImagesAutomatically = true
        mDataBinding.webView.settings.setAppCacheEnabled(true)
        mDataBinding.webView.settings.cacheMode = WebSettings.LOAD_DEFAULT
        mDataBinding.webView.setWebChromeClient(ChromeClient())
        mDataBinding.webView.webViewClient = MyWebViewClient()
        // On API 19 and above the WebView is drawn with a software layer rather than hardware
        // acceleration.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mDataBinding.webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        }
    }

    override fun initData() {
        if (url == null) {
            showError()
            return
        }
        // Any value starting with "http" (so "https" as well) is treated as an address; anything
        // else, e.g. "<p>Hi</p>", is shown as HTML content.
        if (url!!.startsWith("http")) {
            mDataBinding.webView.loadUrl(url)
        } else {
            showWebViewData(mDataBinding.webView, url!!)
        }
    }


    /**
     * Wraps the string through BaseUtils.getHtmlData and loads the result as UTF-8 HTML; it is
     * protected so subclasses can show their own markup.
     */
    protected fun showWebViewData(webView: WebView, htmlData: String) {
        val webSettings = webView.settings
        //设置编码
        webSettings.defaultTextEncodingName = "utf-8"
        webView.loadData(BaseUtils.getHtmlData(htmlData), "text/html; charset=utf-8", "utf-8")
    }

    /**
     * Returns true to consume the back press while the WebView has history; otherwise the base
     * fragment handles it.
     */
    override fun onBackPressedSupport(): Boolean {
        return if (mDataBinding.webView.canGoBack()) {
            mDataBinding.webView.goBack() // goBack()表示返回WebView的上一页面
            // Activity捕捉到返回事件后执行WebView的返回操作
            true
        } else super.onBackPressedSupport()
    }

    private inner class ChromeClient : WebChromeClient() {
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            // Progress callbacks can still arrive after the fragment is detached; skipping them
            // avoids touching the binding at that point.
            if (isDetached) {
                return
            }
            mDataBinding.hProgress.progress = newProgress
        }

    }

    private inner class MyWebViewClient : WebViewClient() {
        /**
         * Links with an http: or https: scheme stay in this WebView. Any other scheme, e.g. tel:
         * or mailto:, is offered to the system as an ACTION_VIEW intent, and if that fails, for
         * instance because no app can handle it, the error is only printed. A null url is simply
         * consumed.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
            if (url != null) {
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    view.loadUrl(url)
                    return false
                } else { // 非http链接交给系统处理
                    try {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        startActivity(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            }
            return true
        }

        /**
         * Together with onPageFinished, this brackets each page load with the progress bar shown.
         */
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            mDataBinding.hProgress.visibility = View.VISIBLE
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            if (!mDataBinding.webView.settings.loadsImagesAutomatically) {
                mDataBinding.webView.settings.loadsImagesAutomatically = true
            }
            mDataBinding.hProgress.visibility = View.GONE
        }

    }

    companion object {

        /**
         * Packs the title and url_data into the arguments that initUI reads; url_data may be an
         * address or HTML.
         */
        fun newInstance(title: String, url_data: String): WebPageFragment {

            val args = Bundle()
            args.putString("title", title)
            args.putString("url", url_data)
            val fragment = WebPageFragment()
            fragment.arguments = args
            return fragment
        }
    }
}

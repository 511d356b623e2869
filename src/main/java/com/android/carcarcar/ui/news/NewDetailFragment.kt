/*
 * Shows a news detail page inside the parent web-page fragment and adds a share button to its top
 * bar. The arguments pick the source: with a url the parent loads it, otherwise the news is
 * fetched by id and its info_url and share data are applied. The share field is state read by the
 * button handler and written by the fetch callback.
 */
package com.android.carcarcar.ui.news

import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle

import com.android.carcarcar.R
import com.android.carcarcar.bean.News
import com.android.carcarcar.bean.Share
import com.android.carcarcar.ui.WebPageFragment
import com.android.commonlibs.net.ApiSubscriber
import com.android.commonlibs.qmui.addRightImageButton
import com.android.umshare.share.ShareUtil
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA

//资讯详情
class NewDetailFragment : WebPageFragment() {

    private val newsViewModel by lazy {
        ViewModelProviders.of(this)[NewsViewModel::class.java]
    }
    private var newsId = 0
    var share: Share? = null

    override fun initUI() {
        super.initUI()
        // The url factory sets no id, so newsId falls back to 0; the id factory sets no share_url,
        // so share stays null until the fetch fills it.
        share = arguments!!.getSerializable("share_url") as Share?
        newsId = arguments!!.getString("id", "0").toInt()
        // Tapping does nothing while share is null, e.g. before the fetch returns.
        mBaseBinding.topbar.addRightImageButton(R.mipmap.share) {
            if (share != null) {
                val sh = share!!
                // The progress dialog shown when sharing starts is dismissed on every outcome:
                // result, cancel or error.
                ShareUtil.get().showShareBoard(_mActivity, sh.title, sh.desc, sh.url, sh.img, object : UMShareListener {
                    override fun onResult(p0: SHARE_MEDIA?) {
                        dismissProgressDialog()
                    }

                    override fun onCancel(p0: SHARE_MEDIA?) {
                        dismissProgressDialog()
                    }

                    override fun onError(p0: SHARE_MEDIA?, p1: Throwable?) {
                        dismissProgressDialog()
                    }

                    override fun onStart(p0: SHARE_MEDIA?) {
                        showProgressDialog()
                    }
                })
            }
        }
    }

    override fun initData() {
        // A URL passed at creation selects the parent's loading path; otherwise the page URL and
        // share data come from fetching the news by id.
        if (arguments!!.containsKey("url")) {
            super.initData()
        } else {
            showLoading()
            newsViewModel.newsInfo(this, newsId).subscribe(object : ApiSubscriber<News>() {
                override fun onApiSuccess(data: News?, msg: String) {
                    if (data != null) {
                        // A null body leaves the page blank and share null, but showContent still
                        // ends the loading state.
                        mDataBinding.webView.loadUrl(data.info_url)
                        share = data.share
                    }
                    showContent()
                }
            })
        }
    }

    companion object {
        /**
         * Used when the page URL is already known; share is optional, and when it is null the
         * share button does nothing.
         */
        fun newInstance(url_data: String, share: Share? = null): NewDetailFragment {
            val args = Bundle()
            val des = NewDetailFragment()
            args.putString("title", "资讯详情")
            args.putString("url", url_data)
            args.putSerializable("share_url", share)
            des.arguments = args
            return des
        }

        /**
         * Used when only the news id is known; the page URL and share data are then fetched in
         * initData.
         */
        fun newInstance(newsId: String): NewDetailFragment {
            val args = Bundle()
            val des = NewDetailFragment()
            args.putString("id", newsId)
            args.putString("title", "资讯详情")
            des.arguments = args
            return des
        }
    }
}

/*
 * Loads news from ApiClient.homeApi. newsList() pushes each page into newsLiveData and emits null
 * on either error path, so an observer always hears back. newsInfo() does not subscribe; it
 * returns the lifecycle-bound Flowable for the caller to subscribe to. Both send their argument as
 * a one-entry string map.
 */
package com.android.carcarcar.ui.news

import android.arch.lifecycle.LifecycleOwner
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel
import com.android.carcarcar.api.ApiClient
import com.android.carcarcar.bean.News
import com.android.commonlibs.net.ApiErrorException
import com.android.commonlibs.net.ApiSubscriber
import com.android.commonlibs.net.Result
import com.android.commonlibs.rx.RxSchedulersTransformer
import com.trello.rxlifecycle2.android.lifecycle.kotlin.bindToLifecycle
import io.reactivex.Flowable

class NewsViewModel : ViewModel() {

    /**
     * Each emission replaces the previous value and holds only one page. Appending is left to the
     * observer.
     */
    val newsLiveData by lazy { MutableLiveData<List<News>>() }

    fun newsList(page: Int) {
        // The page goes in as a string, for example page 3 becomes {"page": "3"}.
        mapOf("page" to page.toString()).let {
            ApiClient.homeApi.newsList(it)
                .compose(RxSchedulersTransformer.schedulersFlowableTransformer())
                .subscribe(object : ApiSubscriber<List<News>>() {
                    override fun onApiSuccess(data: List<News>?, msg: String) {
                        newsLiveData.value = data
                    }

                    // A failed request sets null, so the page leaves its loading state.
                    override fun onApiError(apiError: ApiErrorException) {
                        // Base error handling runs first, then null is emitted so the observer can
                        // leave its loading state.
                        super.onApiError(apiError)
                        newsLiveData.value = null
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        newsLiveData.value = null
                    }
                })
        }
    }

    fun newsInfo(lifecycleOwner: LifecycleOwner, newsId: Int): Flowable<Result<News>> {
        // Binding to lifecycleOwner ends the stream with that owner's lifecycle once the caller
        // subscribes.
        return mapOf("id" to newsId.toString()).let {
            ApiClient.homeApi.newsInfo(it)
                .compose(RxSchedulersTransformer.schedulersFlowableTransformer())
                .bindToLifecycle(lifecycleOwner)
        }
    }

}

/*
 * Feeds the home screen through LiveData and Rx streams. index() may show a disk-cached HomeData
 * stored under "home_init" while the network request runs, then posts the fresh result and writes
 * it back to the cache. Both steps are skipped when there is no permission. likeList() posts its
 * result straight into likeLiveData. loadAdBanner() returns an unsubscribed stream tied to the
 * caller's lifecycle.
 */
package com.android.carcarcar.ui.home.viewmodel

import android.arch.lifecycle.LifecycleOwner
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel
import android.os.Handler
import android.os.Looper

import com.android.carcarcar.api.ApiClient
import com.android.carcarcar.base.BaseApp
import com.android.carcarcar.bean.Ad
import com.android.carcarcar.bean.HomeData
import com.android.carcarcar.bean.SimpleCarData
import com.android.carcarcar.enumerate.AdBannerPosition
import com.android.commonlibs.cache.DiskLruCacheHelper
import com.android.commonlibs.net.ApiSubscriber
import com.android.commonlibs.net.Result
import com.android.commonlibs.rx.RxSchedulersTransformer
import com.trello.rxlifecycle2.android.lifecycle.kotlin.bindToLifecycle

import io.reactivex.Flowable

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * HomeViewModel
 */
class HomeViewModel : ViewModel() {

    val homeInitLiveData: MutableLiveData<HomeData> by lazy { MutableLiveData<HomeData>() }
    val likeLiveData: MutableLiveData<List<SimpleCarData>> by lazy { MutableLiveData<List<SimpleCarData>>() }

    /**
     * Passing false turns off both reading and writing the cache, so only the network result is
     * shown.
     */
    fun index(isHasPermission: Boolean = true) {
        // The cache read runs off the main thread; the cached data shows only while nothing newer
        // has arrived.
        GlobalScope.launch {
            // 没有权限的时候不读取缓存。
            if (isHasPermission) {
                val dataObj = DiskLruCacheHelper.get(BaseApp.context).getAsSerializable("home_init") as HomeData?
                if (dataObj != null) {
                    // Posting to the main looper is needed because LiveData's setValue must run on
                    // the main thread. The null check keeps a network result that arrived first
                    // from being overwritten by older cached data.
                    Handler(Looper.getMainLooper()).post { if (homeInitLiveData.value == null) homeInitLiveData.value = dataObj }
                }
            }
        }

        ApiClient.homeApi.index()
                .compose(RxSchedulersTransformer.schedulersFlowableTransformer())
                .subscribe(object : ApiSubscriber<HomeData>() {
                    override fun onApiSuccess(data: HomeData?, msg: String) {
                        // A null data value is posted as is, which clears any cached copy already
                        // on screen.
                        homeInitLiveData.value = data

                        // 没有权限的时候不缓存数据。
                        if (isHasPermission) {
                            // This uses the same key the cache read above uses, so the next
                            // index() call can show this data right away.
                            DiskLruCacheHelper.get(BaseApp.context)
                                    .put("home_init", data)
                        }
                    }
                })
    }

    /**
     * Nothing runs until the caller subscribes. The banner position is sent as the enum's value
     * converted to a string, and bindToLifecycle ends the stream with the owner's lifecycle.
     */
    fun loadAdBanner(lifecycleOwner: LifecycleOwner, adBannerType: AdBannerPosition): Flowable<Result<List<Ad>>> =
            ApiClient.publicApi.adList(mapOf("position" to adBannerType.value.toString()))
                    .compose(RxSchedulersTransformer.schedulersFlowableTransformer())
                    .bindToLifecycle(lifecycleOwner)

    fun likeList() {
        ApiClient.homeApi.likeList()
                .compose(RxSchedulersTransformer.schedulersFlowableTransformer())
                .subscribe(object : ApiSubscriber<List<SimpleCarData>>() {
                    override fun onApiSuccess(data: List<SimpleCarData>?, msg: String) {
                        likeLiveData.value = data
                    }
                })
    }
}

/*
 * Manages the user's saved car sources. collectionList fills collectionLiveData with one page,
 * while sellCollection and delCollection add or remove a single saved entry and return streams the
 * caller must subscribe to. Adding or removing does not refresh the LiveData, so a caller that
 * wants the updated list has to call collectionList again.
 */
package com.android.carcarcar.ui.mine.viewmodel

import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel

import com.android.carcarcar.api.ApiClient
import com.android.carcarcar.bean.SimpleCarData
import com.android.commonlibs.net.ApiSubscriber
import com.android.commonlibs.net.Result
import com.android.commonlibs.rx.RxSchedulersTransformer

import io.reactivex.Flowable

class MineCollectionViewModel : ViewModel() {

    val collectionLiveData: MutableLiveData<List<SimpleCarData>> by lazy {
        MutableLiveData<List<SimpleCarData>>()
    }


    /**
     * Replaces collectionLiveData with the given page only; a null data list reaches observers as
     * null.
     */
    fun collectionList(page: Int) {
        ApiClient.userApi.collectionList(mapOf("page" to page.toString()))
                .compose(RxSchedulersTransformer.schedulersFlowableTransformer())
                .subscribe(object : ApiSubscriber<List<SimpleCarData>>() {
                    override fun onApiSuccess(data: List<SimpleCarData>?, msg: String) {
                        collectionLiveData.value = data
                    }
                })
    }

    /**
     * Adds a car source to the saved list; carid is sent under the key sell_id, the same key
     * delCollection uses.
     */
    fun sellCollection(carid: Int): Flowable<Result<Any>> {
        return ApiClient.carSourceApi.sellCollection(mapOf("sell_id" to carid.toString()))
                .compose(RxSchedulersTransformer.schedulersFlowableTransformer())
    }

    /**
     * 删除收藏
     */
    fun delCollection(carid: Int): Flowable<Result<Any>> {
        return ApiClient.carSourceApi.delCollection(mapOf("sell_id" to carid.toString()))
                .compose(RxSchedulersTransformer.schedulersFlowableTransformer())
    }
}

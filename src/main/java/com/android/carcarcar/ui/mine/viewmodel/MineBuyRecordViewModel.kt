/*
 * Loads the user's consumption records as car-source and want-to-buy lists, and files a report
 * against one record. Both list loaders subscribe themselves and push each successful page into
 * their own LiveData, so a screen observes the field and then calls the loader. reportConsume
 * instead returns its stream for the caller to subscribe to.
 */
package com.android.carcarcar.ui.mine.viewmodel

import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel

import com.android.carcarcar.api.ApiClient
import com.android.carcarcar.bean.SimpleCarData
import com.android.carcarcar.bean.SimpleWantBuy
import com.android.commonlibs.net.ApiSubscriber
import com.android.commonlibs.net.Result
import com.android.commonlibs.rx.RxSchedulersTransformer

import io.reactivex.Flowable

class MineBuyRecordViewModel : ViewModel() {

    /**
     * Created on first access, so the subscriber and every observer share one instance. Each
     * successful response replaces the whole list rather than appending to it.
     */
    val carSourceBuyRecordLiveData: MutableLiveData<List<SimpleCarData>> by lazy {
        MutableLiveData<List<SimpleCarData>>()
    }

    val wantBuyBuyRecordLiveData: MutableLiveData<List<SimpleWantBuy>> by lazy {
        MutableLiveData<List<SimpleWantBuy>>()
    }

    /**
     * 消费的所有车源列表
     */
    fun sellConsumelist(page: Int) {
        // The page number goes to the server as text under the key page, e.g. page 3 becomes
        // {page="3"}.
        ApiClient.userApi.sellConsumelist(mapOf("page" to page.toString()))
                .compose(RxSchedulersTransformer.schedulersFlowableTransformer())
                .subscribe(object : ApiSubscriber<List<SimpleCarData>>() {

                    override fun onApiSuccess(data: List<SimpleCarData>?, msg: String) {
                        carSourceBuyRecordLiveData.value = data
                    }

                })
    }

    /**
     * 消费的所有求购列表
     */
    fun buyConsumelist(page: Int) {
        ApiClient.userApi.buyConsumelist(mapOf("page" to page.toString()))
                .compose(RxSchedulersTransformer.schedulersFlowableTransformer())
                .subscribe(object : ApiSubscriber<List<SimpleWantBuy>>() {
                    override fun onApiSuccess(data: List<SimpleWantBuy>?, msg: String) {
                        wantBuyBuyRecordLiveData.value = data
                    }
                })
    }

    /**
     * 举报一条消费记录
     */
    fun reportConsume(id: Int, reason: String): Flowable<Result<Any>> {
        // Nothing is sent until the caller subscribes; the id is turned to text as consume_id
        // beside the reason.
        return ApiClient.userApi.reportConsume(mapOf("consume_id" to id.toString(), "reason" to reason))
                .compose(RxSchedulersTransformer.schedulersFlowableTransformer())
    }


}

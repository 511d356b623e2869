/*
 * Fetches the want-buy list for a filter map and pushes each successful result into a LiveData
 * that the screen observes.
 */
package com.android.carcarcar.ui.wantbuy.viewmodel

import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel

import com.android.carcarcar.api.ApiClient
import com.android.carcarcar.bean.SimpleWantBuy
import com.android.commonlibs.net.ApiSubscriber
import com.android.commonlibs.rx.RxSchedulersTransformer

class WantBuyViewModel : ViewModel() {

    /**
     * Created on first access, so observers and buyList share one instance.
     */
    val buyingLiveData by lazy { MutableLiveData<List<SimpleWantBuy>>() }

    fun buyList(map: Map<String, String>) {
        ApiClient.wantBuyApi.buyList(map)
                .compose(RxSchedulersTransformer.schedulersFlowableTransformer())
                .subscribe(object : ApiSubscriber<List<SimpleWantBuy>>() {
                    override fun onApiSuccess(data: List<SimpleWantBuy>?, msg: String) {
                        // Each success replaces the whole list rather than appending to it;
                        // LiveData.setValue must run on the main thread.
                        buyingLiveData.value = data
                    }
                })
    }
}

/*
 * Wraps the request for a single want-buy entry and hands the Flowable back unsubscribed.
 */
package com.android.carcarcar.ui.wantbuy.viewmodel

import android.arch.lifecycle.ViewModel

import com.android.carcarcar.api.ApiClient
import com.android.carcarcar.bean.WantBuyData
import com.android.commonlibs.net.Result
import com.android.commonlibs.rx.RxSchedulersTransformer

import io.reactivex.Flowable

class WantBuyDetailViewModel : ViewModel() {

    fun buyInfo(carid: Int): Flowable<Result<WantBuyData>> {
        // The id travels as a string under the key buy_id, so carid 42 sends {buy_id=42}.
        return ApiClient.wantBuyApi.buyInfo(mapOf("buy_id" to carid.toString()))
                .compose(RxSchedulersTransformer.schedulersFlowableTransformer())
    }
}

/*
 * Returns the detail request for one car as a Flowable, with carid sent as the sell_id string;
 * subscribing and disposing are left to the caller.
 */
package com.android.carcarcar.ui.carsource.viewmodel

import android.arch.lifecycle.ViewModel

import com.android.carcarcar.api.ApiClient
import com.android.carcarcar.bean.CarData
import com.android.commonlibs.net.Result
import com.android.commonlibs.rx.RxSchedulersTransformer

import io.reactivex.Flowable

class CarSourceDetailViewModel : ViewModel() {
    fun carInfo(carid: Int): Flowable<Result<CarData>> =
            ApiClient.carSourceApi.sellInfo(mapOf("sell_id" to carid.toString()))
                    .compose(RxSchedulersTransformer.schedulersFlowableTransformer())
}

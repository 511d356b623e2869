/*
 * Starts a purchase by sending the pay type's numeric value, the purpose and the id it refers to,
 * each as a string, to the buy endpoint, and returns the Flowable for the caller to subscribe to.
 */
package com.android.carcarcar.ui.commonvm

import android.arch.lifecycle.ViewModel

import com.android.carcarcar.api.ApiClient
import com.android.carcarcar.bean.Order
import com.android.carcarcar.enumerate.PayType
import com.android.commonlibs.net.Result
import com.android.commonlibs.rx.RxSchedulersTransformer

import io.reactivex.Flowable

class PayViewModel : ViewModel() {


    //支付方式,支付用途,用途对应的id
    fun payForViewPhone(payType: PayType, type: Int, type_id: Int): Flowable<Result<Order>> =
            ApiClient.userApi.buy(mapOf("pay_type" to payType.value.toString(), "type" to type.toString(), "type_id" to type_id.toString()))
                    .compose(RxSchedulersTransformer.schedulersFlowableTransformer<Order>())


}

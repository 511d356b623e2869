/*
 * Backs the beans screens. The record list and the balance are fetched and pushed into LiveData
 * fields. recharge and transfer return their Flowable with the schedulers transformer applied, so
 * the caller subscribes and handles the Result. All request parameters are sent as string maps.
 */
package com.android.carcarcar.ui.mine.viewmodel

import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel
import com.android.carcarcar.api.ApiClient
import com.android.carcarcar.bean.BeansRecord
import com.android.carcarcar.bean.MyBeans
import com.android.carcarcar.bean.Order
import com.android.carcarcar.enumerate.PayType
import com.android.commonlibs.net.ApiSubscriber
import com.android.commonlibs.net.Result
import com.android.commonlibs.rx.RxSchedulersTransformer
import io.reactivex.Flowable

class MineBeansViewModel : ViewModel() {
    /**
     * Each successful page replaces beansRecordLiveData's value, so page 2 overwrites page 1, and
     * a caller that wants a growing list must merge the pages itself.
     */
    fun beanRecordList(page: Int) {
        ApiClient.userApi.beanList(mapOf("page" to page.toString()))
            .compose(RxSchedulersTransformer.schedulersFlowableTransformer())
            .subscribe(object : ApiSubscriber<List<BeansRecord>?>() {
                override fun onApiSuccess(data: List<BeansRecord>?, msg: String) {
                    beansRecordLiveData.value = data
                }
            })
    }

    fun myBeans() {
        ApiClient.userApi.myBean().compose(RxSchedulersTransformer.schedulersFlowableTransformer())
            .subscribe(object : ApiSubscriber<MyBeans>() {
                override fun onApiSuccess(data: MyBeans?, msg: String) {
                    mybeansLivedata.value = data
                }
            })
    }

    /**
     * The pay type's value and the count are both converted to strings, so num 100 is sent as
     * "num" to "100".
     */
    fun recharge(
        payType: PayType,
        num: Int
    ): Flowable<Result<Order>> {
        return ApiClient.userApi.recharge(
            mapOf(
                "pay_type" to payType.value.toString(),
                "num" to num.toString()
            )
        )
            .compose(RxSchedulersTransformer.schedulersFlowableTransformer())

    }

    /**
     * beansNum is sent under "num" exactly as given, with no numeric check here, next to
     * phoneNumber under "phone".
     */
    fun transfer(
        beansNum: String,
        phoneNumber: String
    ): Flowable<Result<Any>> {
        return ApiClient.userApi.transfer(
            mapOf(
                "phone" to phoneNumber,
                "num" to beansNum
            )
        )
            .compose(RxSchedulersTransformer.schedulersFlowableTransformer())

    }

    /**
     * Both LiveData fields are created lazily on first read, whether that read comes from an
     * observer or from a success callback.
     */
    val beansRecordLiveData by lazy { MutableLiveData<List<BeansRecord>>() }
    val mybeansLivedata by lazy { MutableLiveData<MyBeans>() }
}

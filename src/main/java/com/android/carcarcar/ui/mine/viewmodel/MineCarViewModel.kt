/*
 * Backs the screen of car sources the user has published. mineCarSourceList delivers a filtered,
 * paged list through mineCarListLiveData once it succeeds. The take-down, price-raise and
 * fetch-for-edit calls return streams that do nothing until the caller subscribes.
 */
package com.android.carcarcar.ui.mine.viewmodel

import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel

import com.android.carcarcar.api.ApiClient
import com.android.carcarcar.bean.CarDataForEdit
import com.android.carcarcar.bean.SimpleCarData
import com.android.carcarcar.enumerate.MineCarSourceStatus
import com.android.commonlibs.net.ApiSubscriber
import com.android.commonlibs.net.Result
import com.android.commonlibs.rx.RxSchedulersTransformer

import io.reactivex.Flowable

class MineCarViewModel : ViewModel() {
    val mineCarListLiveData: MutableLiveData<List<SimpleCarData>> by lazy {
        MutableLiveData<List<SimpleCarData>>()
    }

    /**
     * 我发布的车源信息列表
     */
    fun mineCarSourceList(page: Int, status: MineCarSourceStatus) {
        // status is sent as its value field turned to text, not as its enum name.
        ApiClient.userApi.sellList(mapOf("page" to page.toString(), "status" to status.value.toString()))
                .compose(RxSchedulersTransformer.schedulersFlowableTransformer())
                .subscribe(object : ApiSubscriber<List<SimpleCarData>>() {
                    override fun onApiSuccess(data: List<SimpleCarData>?, msg: String) {
                        mineCarListLiveData.value = data
                    }
                })
    }

    /**
     * Takes a listing down with a reason through the user API, while sellUpPrice and infoForEdit
     * go through the car source API.
     */
    fun soldOut(sell_id: Int, reason: String): Flowable<Result<Any>> {
        return ApiClient.userApi.sellLower(mapOf("sell_id" to sell_id.toString(), "reason" to reason))
                .compose(RxSchedulersTransformer.schedulersFlowableTransformer())
    }

    /**
     * 上调价格
     */
    fun sellUpPrice(sell_id: Int, new_price: String): Flowable<Result<Any>> {
        // new_price is passed through exactly as given, with no parsing or checking here.
        return ApiClient.carSourceApi.sellUpPrice(mapOf("sell_id" to sell_id.toString(), "new_price" to new_price))
                .compose(RxSchedulersTransformer.schedulersFlowableTransformer())
    }

    /**
     * 车源编辑时获取车源信息
     */
    fun infoForEdit(sell_id: Int): Flowable<Result<CarDataForEdit>> {
        return ApiClient.carSourceApi.info(mapOf("sell_id" to sell_id.toString()))
                .compose(RxSchedulersTransformer.schedulersFlowableTransformer())
    }
}

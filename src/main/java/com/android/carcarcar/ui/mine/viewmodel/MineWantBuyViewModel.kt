/*
 * Backs the screen of want-to-buy posts the user has published, in the same shape as the
 * car-source screen. mineWantBuy pushes a filtered page into mineWantBuyLiveData, while soldOut
 * and infoForEdit return streams that run only when subscribed.
 */
package com.android.carcarcar.ui.mine.viewmodel

import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel

import com.android.carcarcar.api.ApiClient
import com.android.carcarcar.bean.SimpleWantBuy
import com.android.carcarcar.bean.WantBuyDataForEdit
import com.android.carcarcar.enumerate.MineCarSourceStatus
import com.android.commonlibs.net.ApiSubscriber
import com.android.commonlibs.net.Result
import com.android.commonlibs.rx.RxSchedulersTransformer

import io.reactivex.Flowable

class MineWantBuyViewModel : ViewModel() {

    /**
     * Created lazily and shared by the subscriber and its observers. Each success replaces the
     * list, so any build-up across pages has to happen in the observer.
     */
    val mineWantBuyLiveData: MutableLiveData<List<SimpleWantBuy>> by lazy {
        MutableLiveData<List<SimpleWantBuy>>()
    }

    /**
     * 我发布的求购列表
     */
    fun mineWantBuy(page: Int, status: MineCarSourceStatus) {
        ApiClient.userApi.buyList(mapOf("page" to page.toString(), "status" to status.value.toString()))
                .compose(RxSchedulersTransformer.schedulersFlowableTransformer())
                .subscribe(object : ApiSubscriber<List<SimpleWantBuy>>() {
                    override fun onApiSuccess(data: List<SimpleWantBuy>?, msg: String) {
                        mineWantBuyLiveData.value = data
                    }
                })
    }

    /**
     * 求购下架
     */
    fun soldOut(buy_id: Int): Flowable<Result<Any>> {
        // Unlike MineCarViewModel.soldOut, no reason is sent; only buy_id goes to the server.
        return ApiClient.userApi.buyLower(mapOf("buy_id" to buy_id.toString()))
                .compose(RxSchedulersTransformer.schedulersFlowableTransformer())
    }

    /**
     * 求购编辑 获取求购信息
     */
    fun infoForEdit(buy_id: Int): Flowable<Result<WantBuyDataForEdit>> {
        return ApiClient.wantBuyApi.info(mapOf("buy_id" to buy_id.toString()))
                .compose(RxSchedulersTransformer.schedulersFlowableTransformer())
    }


}

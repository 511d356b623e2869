/*
 * Exposes two requests, publish and edit, that send the same string map of form fields to
 * different endpoints and return the composed Flowable without subscribing, so the caller
 * subscribes and reads the Result itself.
 */
package com.android.carcarcar.ui.wantbuy.viewmodel

import android.arch.lifecycle.ViewModel

import com.android.carcarcar.api.ApiClient
import com.android.carcarcar.bean.Login
import com.android.commonlibs.net.Result
import com.android.commonlibs.rx.RxSchedulersTransformer

import io.reactivex.Flowable

class PublishWantBuyViewModel : ViewModel() {

    fun publish(params: Map<String, String>): Flowable<Result<Login>> {
        return ApiClient.wantBuyApi.release(params)
                .compose(RxSchedulersTransformer.schedulersFlowableTransformer())
    }

    fun edit(params: Map<String, String>): Flowable<Result<Login>> {
        return ApiClient.wantBuyApi.edit(params)
                .compose(RxSchedulersTransformer.schedulersFlowableTransformer())
    }

}

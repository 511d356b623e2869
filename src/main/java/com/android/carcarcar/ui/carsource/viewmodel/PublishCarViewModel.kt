/*
 * Thin wrappers that pass a caller-built parameter map to the car-source release or edit endpoint
 * and return the composed Flowable without subscribing, so the caller handles subscription,
 * results and errors.
 */
package com.android.carcarcar.ui.carsource.viewmodel

import android.arch.lifecycle.ViewModel

import com.android.carcarcar.api.ApiClient
import com.android.carcarcar.bean.Login
import com.android.commonlibs.net.Result
import com.android.commonlibs.rx.RxSchedulersTransformer

import io.reactivex.Flowable

class PublishCarViewModel : ViewModel() {

    /**
     * 发布
     */
    fun publish(params: Map<String, String>): Flowable<Result<Login>> =
            ApiClient.carSourceApi.release(params).compose(RxSchedulersTransformer.schedulersFlowableTransformer())

    /**
     * 编辑
     */
    fun edit(params: Map<String, String>): Flowable<Result<Login>> =
            ApiClient.carSourceApi.edit(params).compose(RxSchedulersTransformer.schedulersFlowableTransformer())
}

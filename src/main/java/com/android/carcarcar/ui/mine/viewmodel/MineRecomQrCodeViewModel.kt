/*
 * Fetches the user's promotion QR code data as a stream that the caller subscribes to.
 */
package com.android.carcarcar.ui.mine.viewmodel

import android.arch.lifecycle.LifecycleOwner
import android.arch.lifecycle.ViewModel

import com.android.carcarcar.api.ApiClient
import com.android.carcarcar.bean.Tuiguang
import com.android.commonlibs.net.Result
import com.android.commonlibs.rx.RxSchedulersTransformer
import com.trello.rxlifecycle2.android.lifecycle.kotlin.bindToLifecycle

import io.reactivex.Flowable

class MineRecomQrCodeViewModel : ViewModel() {

    //我的推广二维码
    fun tuiguang(lifecycleOwner: LifecycleOwner): Flowable<Result<Tuiguang>> {
        // bindToLifecycle ends the stream once the owner reaches the lifecycle event that closes
        // the current one, so a late result is not delivered to a finished screen.
        return ApiClient.userApi.tuiguang()
                .bindToLifecycle(lifecycleOwner)
                .compose(RxSchedulersTransformer.schedulersFlowableTransformer())
    }
}

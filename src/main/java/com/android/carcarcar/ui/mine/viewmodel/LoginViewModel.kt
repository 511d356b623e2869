/*
 * Wraps login, SMS code sending and protocol fetching for the login screen. login and sendSms turn
 * each API Result into a Boolean stream and show the server message as a toast. registerProtocol
 * hands back the raw Result for the caller to subscribe to. login also stores the returned token
 * through UserHelper before it reports success.
 */
package com.android.carcarcar.ui.mine.viewmodel

import android.arch.lifecycle.ViewModel
import com.android.carcarcar.api.ApiClient
import com.android.carcarcar.base.BaseApp
import com.android.carcarcar.base.UserHelper
import com.android.carcarcar.bean.Protocol
import com.android.commonlibs.base.showToast
import com.android.commonlibs.net.Result
import com.android.commonlibs.rx.RxSchedulersTransformer
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable

class LoginViewModel : ViewModel() {
    fun login(user_phone: String, verify: String): Flowable<Boolean> {
        return ApiClient.homeApi.login(
            mapOf(
                "phone" to user_phone, "code" to verify
            )
        )
            .compose(RxSchedulersTransformer.schedulersFlowableTransformer())
            .flatMap {
                // On success the token is saved before true is emitted, so a subscriber reacting
                // to true already finds the user logged in. A success response with null data
                // makes the !! throw instead.
                Flowable.create<Boolean>(
                    { flowableEmiter ->
                        if (
                            it.isSuccess
                        ) {
                            UserHelper.login(it.data!!.token)
                            flowableEmiter.onNext(true)
                        } else {
                            showToast(
                                BaseApp.context,
                                it.message
                            )
                            flowableEmiter.onNext(false)
                        }
                    }, BackpressureStrategy.BUFFER
                )
            }
    }

    fun sendSms(user_phone: String): Flowable<Boolean> {
        return ApiClient.publicApi.sendSms(mapOf("phone" to user_phone)).compose(RxSchedulersTransformer.schedulersFlowableTransformer())
            .flatMap {
                Flowable.create<Boolean>(
                    { flowableEmiter ->
                        flowableEmiter.onNext(it.isSuccess)
                        // The message is toasted after the Boolean is emitted, whether the request
                        // succeeded or failed.
                        showToast(
                            BaseApp.context,
                            it.message
                        )
                    }, BackpressureStrategy.BUFFER
                )
            }
    }

    fun registerProtocol(): Flowable<Result<Protocol>> {
        return ApiClient.homeApi.registerProtocol()
            .compose(RxSchedulersTransformer.schedulersFlowableTransformer())
    }

}

/*
 * Turns PayOrderParams into an Alipay order query string, runs the SDK's PayTask off the main
 * thread and reports success or failure to an AlipayCallBack.
 */
package com.android.carcarcar.pay.alipay

import android.annotation.SuppressLint
import android.app.Activity
import android.net.Uri
import com.alipay.sdk.app.PayTask
import com.android.carcarcar.pay.PayOrderParams
import com.android.commonlibs.rx.RxSchedulersTransformer
import io.reactivex.Flowable

/**
 * 支付宝支付：PayTask 在 io 线程执行，结果回到主线程
 */
class AliPay(private val activity: Activity) {

    @SuppressLint("CheckResult")
    fun payV2(params: PayOrderParams, callBack: AlipayCallBack) {
        // Each value is URL-encoded; orderNo A1, money 0.01 and subject x give
        // out_trade_no=A1&total_amount=0.01&subject=x.
        val orderInfo = Uri.Builder()
                .appendQueryParameter("out_trade_no", params.orderNo)
                .appendQueryParameter("total_amount", params.money)
                .appendQueryParameter("subject", params.subject)
                .build().encodedQuery
        // Passing true asks PayTask to show its loading UI while the call blocks this worker
        // thread.
        Flowable.fromCallable { PayTask(activity).payV2(orderInfo, true) }
                .compose(RxSchedulersTransformer.flowableTransformer())
                .subscribe {
                    // 9000 是支付成功，其余都算未支付
                    if (it["resultStatus"] == "9000") {
                        callBack.onSuccess()
                    } else {
                        // memo comes straight from the SDK's result map and may be null.
                        callBack.onFailure(it["memo"])
                    }
                }
    }

    abstract class AlipayCallBack {
        abstract fun onSuccess()

        abstract fun onFailure(msg: String?)
    }
}

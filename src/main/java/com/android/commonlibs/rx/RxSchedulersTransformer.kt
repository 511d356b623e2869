/*
 * Rx helpers that move a Flowable's upstream work onto the io scheduler and its downstream
 * delivery onto the Android main thread.
 */
package com.android.commonlibs.rx

import com.android.commonlibs.net.Result
import io.reactivex.FlowableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 在 io 线程订阅，在主线程接收
 */
object RxSchedulersTransformer {

    /**
     * The same transformer, typed for streams of Result.
     */
    fun <T> schedulersFlowableTransformer(): FlowableTransformer<Result<T>, Result<T>> = flowableTransformer()

    fun <T> flowableTransformer(): FlowableTransformer<T, T> = FlowableTransformer {
        it.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }
}

/*
 * Turns each Result emission into onApiSuccess or onApiError and sends stream and callback errors
 * to HandleApiError. onComplete is the single end hook that subclasses override, and the error and
 * offline paths reach it as well.
 */
package com.android.commonlibs.net

import com.android.commonlibs.core.BaseApplication
import com.android.commonlibs.util.NetUtils

import io.reactivex.observers.DisposableObserver

/**
 * @Description 返回数据的简单处理
 */
abstract class ApiObserver<T> : DisposableObserver<Result<T>>() {

    /**
     * Checked at subscription: with no connection the error is reported, onComplete runs so any
     * loading UI is closed, and the observer is disposed so no further events arrive.
     */
    override fun onStart() {
        if (!NetUtils.isConnected(BaseApplication.context)) {
            HandleApiError.handleApiError(ApiErrorException(ApiErrorCode.NETWORK_ERROR))
            onComplete()
            this.dispose()
        }
    }

    public override fun onNext(tResult: Result<T>) {
        try {
            // 网络请求是否成功
            if (tResult.isSuccess) {
                onApiSuccess(tResult.data, tResult.message)
            } else {
                //网络请求失败
                onApiError(ApiErrorException(tResult.code, tResult.message))
            }
        } catch (e: Exception) {
            // Exceptions thrown by the callbacks go on to onError, which reports them and calls
            // onComplete.
            // 防止因数据解析异常导致不执行onComplete()的情况
            onError(e)
        }

    }

    /**
     * Empty end hook, also called by onError and onStart.
     */
    public override fun onComplete() {}

    override fun onError(e: Throwable) {
        HandleApiError.handleError(e)
        onComplete()
    }

    /**
     * 请求成功后的回调
     *
     * @param data 返回数据
     */
    protected abstract fun onApiSuccess(data: T?, msg: String)

    /**
     * 服务器返回数据，但响应码不为xx
     */
    protected open fun onApiError(apiError: ApiErrorException) {
        HandleApiError.handleApiError(apiError)
    }
}

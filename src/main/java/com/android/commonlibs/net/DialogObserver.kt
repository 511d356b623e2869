/*
 * Adds a progress dialog to ApiObserver: it is shown before the network check in onStart and
 * dismissed in onComplete, which the error and offline paths also call.
 */
package com.android.commonlibs.net

import com.android.commonlibs.architecture.BaseContract

/**
 * 带有dialog形式加载
 */
abstract class DialogObserver<T>(private val mBaseView: BaseContract.IBaseView?) : ApiObserver<T>() {

    override fun onStart() {
        if (mBaseView != null) mBaseView.showProgressDialog()
        super.onStart()
    }

    public override fun onComplete() {
        if (mBaseView != null) mBaseView.dismissProgressDialog()
    }
}

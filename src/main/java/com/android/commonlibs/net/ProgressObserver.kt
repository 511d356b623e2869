/*
 * Switches the optional view to its loading state before ApiObserver's network check, and back to
 * content in onComplete, which the error and offline paths also invoke.
 */
package com.android.commonlibs.net

import com.android.commonlibs.architecture.BaseContract

/**
 * 带有progress状态的加载
 */
abstract class ProgressObserver<T>(private val mBaseView: BaseContract.IBaseView?) : ApiObserver<T>() {

    override fun onStart() {
        if (mBaseView != null) mBaseView.showLoading()
        super.onStart()
    }

    public override fun onComplete() {
        if(mBaseView != null) mBaseView.showContent()
    }
}

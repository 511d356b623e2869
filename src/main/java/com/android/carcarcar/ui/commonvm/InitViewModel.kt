/*
 * Fetches the app's init configuration and publishes it to a lazily created LiveData, which
 * callers observe through initConfigLiveData.
 */
package com.android.carcarcar.ui.commonvm

import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel

import com.android.carcarcar.api.ApiClient
import com.android.carcarcar.bean.InitConfig
import com.android.commonlibs.net.ApiSubscriber
import com.android.commonlibs.rx.RxSchedulersTransformer

class InitViewModel : ViewModel() {

    private val mInitConfigLiveData by lazy { MutableLiveData<InitConfig>() }

    val initConfigLiveData: MutableLiveData<InitConfig> get() {
        return mInitConfigLiveData
    }

    /**
     * 加载数据
     */
    fun loadInitConfig() {
        ApiClient.publicApi.init()
                .compose(RxSchedulersTransformer.schedulersFlowableTransformer<InitConfig>())
                .subscribe(object : ApiSubscriber<InitConfig>() {
                    override fun onApiSuccess(data: InitConfig?, msg: String) {
                        // Only success is overridden: a null payload is published as null, and a
                        // failed request leaves the last value unchanged.
                        mInitConfigLiveData.value = data
                    }
                })
    }
}

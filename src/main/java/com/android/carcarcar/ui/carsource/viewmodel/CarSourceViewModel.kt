/*
 * Fetches a car source list with caller-supplied query parameters and publishes the result through
 * a lazily created LiveData.
 */
package com.android.carcarcar.ui.carsource.viewmodel

import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel

import com.android.carcarcar.api.ApiClient
import com.android.carcarcar.bean.SimpleCarData
import com.android.commonlibs.net.ApiSubscriber
import com.android.commonlibs.rx.RxSchedulersTransformer

import java.util.HashMap

class CarSourceViewModel : ViewModel() {

    val carSourceLiveData by lazy {
        MutableLiveData<List<SimpleCarData>>()
    }

    fun carSourceList(params: HashMap<String, String>) {
        ApiClient.carSourceApi.carSourceList(params).compose(RxSchedulersTransformer.schedulersFlowableTransformer())
                .subscribe(object : ApiSubscriber<List<SimpleCarData>?>() {
                    // The payload is posted as is, so null data reaches observers as null; no
                    // error handler is overridden, so failures post nothing.
                    override fun onApiSuccess(data: List<SimpleCarData>?, msg: String) {
                        carSourceLiveData.value = data
                    }
                })
    }

}

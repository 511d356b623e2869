/*
 * Loads the displacement strings for one series id and publishes them through a LiveData that
 * observers read; each successful response replaces the held list.
 */
package com.android.carcarcar.ui.wantbuy.viewmodel

import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel

import com.android.carcarcar.api.ApiClient
import com.android.commonlibs.net.ApiSubscriber
import com.android.commonlibs.rx.RxSchedulersTransformer

class DisplacementViewModel : ViewModel() {

    val displacementLiveData by lazy { MutableLiveData<List<String>>() }

    fun displacementList(series_id: Int) {
        ApiClient.publicApi.displacementList(series_id).compose(RxSchedulersTransformer.schedulersFlowableTransformer())
                .subscribe(object : ApiSubscriber<List<String>>() {
                    override fun onApiSuccess(data: List<String>?, msg: String) {
                        // Only the success callback is overridden, so a failed call leaves the
                        // previous list in place; a null body is stored as null.
                        displacementLiveData.value = data
                    }

                })
    }
}

/*
 * Loads one page of notices from the user API and publishes it through messageLiveData for the
 * screen to observe.
 */
package com.android.carcarcar.ui.mine.viewmodel

import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel
import com.android.carcarcar.api.ApiClient
import com.android.carcarcar.bean.MessageData
import com.android.commonlibs.net.ApiSubscriber
import com.android.commonlibs.rx.RxSchedulersTransformer

class MessageListViewModel : ViewModel() {
    /**
     * The page number is sent as a string, so page 3 becomes "page" to "3". Each successful result
     * replaces the previous list rather than appending to it.
     */
    fun noticeList(page: Int) {
        ApiClient.userApi.noticeList(mapOf("page" to page.toString())).compose(RxSchedulersTransformer.schedulersFlowableTransformer())
            .subscribe(object : ApiSubscriber<List<MessageData>?>() {
                override fun onApiSuccess(data: List<MessageData>?, msg: String) {
                    messageLiveData.value = data
                }
            })
    }

    val messageLiveData by lazy { MutableLiveData<List<MessageData>>() }
}

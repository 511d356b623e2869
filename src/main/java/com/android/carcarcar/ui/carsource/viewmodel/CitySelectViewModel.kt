/*
 * Loads the province list and, on request, the cities of one province, then turns each response
 * into a section list that starts with one header entry and publishes it to LiveData. provinceList
 * and cityList are independent: each starts its own request and writes only its own LiveData. A
 * successful call always publishes a non-empty list because the header is added first. An API
 * error or a stream error publishes null instead, so observers must treat null as the failure
 * signal.
 */
package com.android.carcarcar.ui.carsource.viewmodel

import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel

import com.android.carcarcar.api.ApiClient
import com.android.carcarcar.bean.City
import com.android.carcarcar.bean.CitySectionEntity
import com.android.carcarcar.bean.Province
import com.android.carcarcar.bean.ProvinceSectionEntity
import com.android.commonlibs.net.ApiErrorException
import com.android.commonlibs.net.ApiSubscriber
import com.android.commonlibs.rx.RxSchedulersTransformer

class CitySelectViewModel : ViewModel() {

    /**
     * Created on first access; holds either a header-first province list or null after a failed
     * request.
     */
    val provinceLiveData by lazy { MutableLiveData<List<ProvinceSectionEntity>>() }
    val cityLiveData by lazy { MutableLiveData<List<CitySectionEntity>>() }

    fun provinceList() {
        ApiClient.publicApi.provinceList()
                .compose(RxSchedulersTransformer.schedulersFlowableTransformer<List<Province>>())
                .subscribe(object : ApiSubscriber<List<Province>>() {
                    override fun onApiSuccess(data: List<Province>?, msg: String) {
                        val list = mutableListOf<ProvinceSectionEntity>()
                        // The header entry comes first, so even an empty or missing province list
                        // yields a one-item list.
                        list.add(ProvinceSectionEntity(true, "按省份选择城市"))
                        // A null payload counts as empty; each Province becomes one non-header
                        // entry, kept in response order.
                        list.addAll(data.orEmpty().map { ProvinceSectionEntity(it) })
                        provinceLiveData.value = list
                    }

                    override fun onApiError(apiError: ApiErrorException) {
                        super.onApiError(apiError)
                        // Setting null rather than keeping the previous list tells observers this
                        // request failed; the base subscriber's handling runs first.
                        provinceLiveData.value = null

                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        provinceLiveData.value = null
                    }


                })

    }

    /**
     * province_id is sent as the only entry of the request map, and provinceName is used only as
     * the section header text.
     */
    fun cityList(province_id: String, provinceName: String) {
        ApiClient.publicApi.cityList(mapOf("province_id" to province_id))
                .compose(RxSchedulersTransformer.schedulersFlowableTransformer<List<City>>())
                .subscribe(object : ApiSubscriber<List<City>>() {
                    override fun onApiSuccess(data: List<City>?, msg: String) {
                        val list = mutableListOf<CitySectionEntity>()
                        // The header comes from the caller's province name, not the response, so a
                        // response with two cities gives a three-item list and an empty response
                        // gives one.
                        list.add(CitySectionEntity(true, provinceName))
                        list.addAll(data.orEmpty().map { CitySectionEntity(it) })
                        cityLiveData.value = list
                    }

                    override fun onApiError(apiError: ApiErrorException) {
                        super.onApiError(apiError)
                        cityLiveData.value = null
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        cityLiveData.value = null

                    }
                })
    }

}

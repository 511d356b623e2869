/*
 * Loads the data behind a brand, series and year-type picker and publishes each result through its
 * own LiveData for the UI to observe. hotBrand and seriesList use Rx flows handled by
 * ApiSubscriber, while brandList and yearList enqueue raw Retrofit calls and parse the JSON by
 * hand. Grouped results are flattened into section entities: a header built with true and a title,
 * followed by one entity per item. On the three section LiveData, null marks a failed request or
 * parse, while an empty list means the request succeeded without usable data.
 */
package com.android.carcarcar.ui.carsource.viewmodel

import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel

import com.android.carcarcar.api.ApiClient
import com.android.carcarcar.bean.BrandSectionEntity
import com.android.carcarcar.bean.CarBrand
import com.android.carcarcar.bean.CarSeries
import com.android.carcarcar.bean.CarYearType
import com.android.carcarcar.bean.SeriesSectionEntity
import com.android.carcarcar.bean.YearSectionEntity
import com.android.commonlibs.net.ApiErrorException
import com.android.commonlibs.net.ApiSubscriber
import com.android.commonlibs.rx.RxSchedulersTransformer
import com.android.commonlibs.util.GsonUtil

import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BrandSelectViewModel : ViewModel() {

    // 品牌liveData
    val brandSectionLiveData by lazy {
        MutableLiveData<List<BrandSectionEntity>>()
    }
    // 车系liveData
    val seriesSectionLiveData by lazy {
        MutableLiveData<List<SeriesSectionEntity>>()
    }
    // 年代liveData
    val yearTypeSectionLiveData by lazy {
        MutableLiveData<List<YearSectionEntity>>()
    }
    // 热门品牌liveData
    val hotBrandLiveData by lazy {
        MutableLiveData<List<CarBrand>>()
    }

    /**
     * 热门品牌
     */
    fun hotBrand() {
        ApiClient.publicApi.hotBrandList().compose(RxSchedulersTransformer.schedulersFlowableTransformer())
                .subscribe(object : ApiSubscriber<List<CarBrand>>() {
                    override fun onApiSuccess(data: List<CarBrand>?, msg: String) {
                        // A null payload leaves the previous value in place, and no error handler
                        // is overridden here, so observers get no update on failure.
                        data?.let {
                            hotBrandLiveData.value = it
                        }
                    }
                })
    }

    /**
     * 品牌列表
     */
    fun brandList() {
        ApiClient.publicApi.brandList().enqueue(object : Callback<ResponseBody?> {
            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                brandSectionLiveData.value = null
            }

            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                try {
                    // Any exception from reading the body, parsing it or a missing key falls
                    // through to the catch, which posts null.
                    val datastr=response.body()?.string()
                    val jsonObject = JSONObject(datastr)
                    val code = jsonObject.getInt("code")
                    val sections = arrayListOf<BrandSectionEntity>()
                    // A code other than 1 still posts an empty list rather than null, so observers
                    // can tell a rejected request from a failure.
                    if (code == 1) {
                        val data = jsonObject.getJSONObject("data")
                        val keys = data.keys()
                        // Each key of data becomes a header followed by its brands, in the order
                        // JSONObject.keys() yields them; for data {"A":[b1,b2],"B":[b3]} the list
                        // is header A, b1, b2, header B, b3.
                        while (keys.hasNext()) {
                            val key = keys.next()
                            sections.add(BrandSectionEntity(true, key))
                            // If gsonToList returns null, the header stays with no items after it.
                            GsonUtil.gsonToList(data.getJSONArray(key).toString(), CarBrand::class.java)?.let {
                                sections.addAll(it.map {
                                    BrandSectionEntity(it)
                                })
                            }
                        }
                    }
                    brandSectionLiveData.value = sections
                } catch (e: Exception) {
                    e.printStackTrace()
                    brandSectionLiveData.value = null
                }
            }
        })
    }

    /**
     * 车系列表
     */
    fun seriesList(brand_id: Int) {
        ApiClient.publicApi.seriesList(mapOf("brand_id" to brand_id.toString())).compose(RxSchedulersTransformer.schedulersFlowableTransformer())
                .subscribe(object : ApiSubscriber<List<CarSeries>?>() {
                    override fun onApiSuccess(data: List<CarSeries>?, msg: String) {
                        // Each CarSeries becomes a header titled with its name, followed by one
                        // entry per element of its series list; a null payload posts an empty
                        // list.
                        val list = arrayListOf<SeriesSectionEntity>()
                        data?.let {
                            for (series in it) {
                                list.add(SeriesSectionEntity(true, series.name))
                                list.addAll(series.series.map { SeriesSectionEntity(it) })
                            }
                        }
                        seriesSectionLiveData.value = list
                    }

                    // Both error paths post null after the base handling, so the screen can tell a
                    // failure from an empty result.
                    override fun onApiError(apiError: ApiErrorException) {
                        super.onApiError(apiError)
                        seriesSectionLiveData.value = null
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        seriesSectionLiveData.value = null
                    }
                })
    }


    /**
     * 年代车款列表
     */
    fun yearList(series_id: Int) {
        ApiClient.publicApi.carYearTypeList(mapOf("series_id" to series_id.toString())).enqueue(object : Callback<ResponseBody?> {
            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                yearTypeSectionLiveData.value = null
            }

            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                try {
                    val datastr=response.body()?.string()
                    val jsonObject = JSONObject(datastr)
                    val code = jsonObject.getInt("code")
                    val sections = arrayListOf<YearSectionEntity>()
                    // Same shape as brandList: each data key becomes a header followed by its
                    // CarYearType entries.
                    if (code == 1) {
                        val data = jsonObject.getJSONObject("data")
                        val keys = data.keys()
                        while (keys.hasNext()) {
                            val key = keys.next()
                            sections.add(YearSectionEntity(true, key))
                            GsonUtil.gsonToList(data.getJSONArray(key).toString(), CarYearType::class.java)?.let {
                                sections.addAll(it.map {
                                    YearSectionEntity(it)
                                })
                            }
                        }
                    }
                    yearTypeSectionLiveData.value = sections
                } catch (e: Exception) {
                    e.printStackTrace()
                    yearTypeSectionLiveData.value = null
                }
            }
        })
    }
}

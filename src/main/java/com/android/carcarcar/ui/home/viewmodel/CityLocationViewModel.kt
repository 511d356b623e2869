/*
 * Loads the city list from the home API and turns it into one flat, sectioned list for
 * cityLiveData. Each key under "data" becomes a header entry, followed by entries for the cities
 * in that key's array. A network failure or any parse exception posts null. A response whose code
 * is not 1 posts an empty list.
 */
package com.android.carcarcar.ui.home.viewmodel

import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel

import com.android.carcarcar.api.ApiClient
import com.android.carcarcar.bean.City
import com.android.carcarcar.bean.CitySectionEntity
import com.android.commonlibs.util.GsonUtil

import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * CityLocationViewModel
 */
class CityLocationViewModel : ViewModel() {

    /**
     * Observers can tell the cases apart: null means failure, and an empty list means a
     * non-success code.
     */
    val cityLiveData: MutableLiveData<List<CitySectionEntity>> by lazy { MutableLiveData<List<CitySectionEntity>>() }

    fun cityList() {
        ApiClient.homeApi.cityList().enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                // Retrofit on Android runs enqueue callbacks on the main thread, so setting value
                // directly is allowed here.
                cityLiveData.value = null
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                try {
                    val responseBodyStr = response.body()?.string()

                    val json = JSONObject(responseBodyStr)
                    val code = json.getInt("code")
                    val list = arrayListOf<CitySectionEntity>()

                    // Only code 1 fills the list; any other code still reaches the post below with
                    // an empty list.
                    if (code == 1) {
                        // 获取data中的所有key，每个key作为一个分组标题
                        val iterator = json.getJSONObject("data").keys()
                        val data = json.getJSONObject("data")
                        var key: String

                        // For example, data {"A":[c1,c2],"B":[c3]} gives [header A, c1, c2, header
                        // B, c3], in the order keys() returns them.
                        while (iterator.hasNext()) {
                            key = iterator.next()
                            list.add(CitySectionEntity(true, key))

                            val cityList = GsonUtil.gsonToList(data.getJSONArray(key).toString(), City::class.java)
                            // If gsonToList returns null, the header is still kept, with no cities
                            // under it.
                            if (cityList != null) {
                                list.addAll(cityList.map {
                                    CitySectionEntity(city = it)
                                })
                            }
                        }
                    }

                    cityLiveData.value = list
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Parse errors are reported to observers the same way as network failures.
                    cityLiveData.value = null
                }
            }
        })
    }
}

/*
 * Uses a Baidu LocationClient to get a location fix, saves its coordinates in UserHelper and, if
 * no city is known yet, looks the city up by name through the API. init builds the client,
 * startLocation starts it once permission is granted, and the listener stops it after the first
 * non-null fix. The current city first comes from the values saved in UserHelper, and a lookup
 * result is saved back there for the next instance.
 */
package com.android.carcarcar.ui.commonvm

import android.annotation.SuppressLint
import android.app.Activity
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel
import android.util.Log

import com.android.carcarcar.api.ApiClient
import com.android.carcarcar.base.BaseApp
import com.android.carcarcar.base.UserHelper
import com.android.carcarcar.bean.City
import com.android.commonlibs.base.showToast
import com.android.commonlibs.net.Result
import com.android.commonlibs.permission.PermissionUtil
import com.android.commonlibs.rx.RxSchedulersTransformer
import com.baidu.location.BDLocation
import com.baidu.location.BDLocationListener
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption

import io.reactivex.Flowable

class LocationViewModel : ViewModel() {

    private val myListener = MyLocationListener()
    private var mLocationClient: LocationClient? = null;

    private val mLocationLiveData by lazy { MutableLiveData<BDLocation>() }
    private val mCurrentCityLiveData by lazy { MutableLiveData<City>() }


    init {
        initLocationOption();
        val cityId = UserHelper.cityId
        val cityName = UserHelper.city
        // Both the saved id and the saved name must be non-empty; otherwise the city stays unset,
        // so the first fix triggers a lookup.
        if (cityId.isNotEmpty()&&cityName.isNotEmpty()){
            mCurrentCityLiveData.value=City(cityId,cityName)
        }
    }

    val locationLiveData: MutableLiveData<BDLocation> get() {
        return mLocationLiveData
    }

    val currentCityLiveData: MutableLiveData<City> get() {
        return mCurrentCityLiveData
    }

    private fun initLocationOption() {
        val locationOption = LocationClientOption()
        //打开gps
        locationOption.openGps = true
        //设置是需要地址信息，默认为无地址
        locationOption.isNeedAddress = true
        locationOption.setIsNeedLocationDescribe(true)

        locationOption.coorType = "bd09ll"
        //设置发起定位请求的间隔，单位ms
        locationOption.scanSpan = 5000

        // Built from the application context, not the caller's Activity, and reused by every
        // startLocation call.
        mLocationClient = LocationClient(BaseApp.context.applicationContext)
        //注册监听函数
        mLocationClient!!.registerLocationListener(myListener)
        mLocationClient!!.setLocOption(locationOption)

    }

    /**
     * 开始定位
     */
    @SuppressLint("MissingPermission")
    fun startLocation(activity: Activity) {
        // The client starts only on the granted callback; on denial a toast is shown and no
        // LiveData changes.
        PermissionUtil.location(activity,
                {
                    mLocationClient?.start()
                }, {
            activity.showToast("您已拒绝定位权限")
        })

    }


    /**
     * 停止定位
     */
    fun stopLocation() {
        mLocationClient?.stop()
    }

    /**
     * Stops the client when the ViewModel is cleared, so no more fixes reach the listener.
     */
    override fun onCleared() {
        stopLocation()
    }


    /**
     * 当前定位位置
     */
    inner class MyLocationListener : BDLocationListener {
        @SuppressLint("CheckResult")
        override fun onReceiveLocation(location: BDLocation?) {
            if (location == null) {
                // A null fix is published as null and the client is left running.
                mLocationLiveData.value=null
                return
            }
            Log.d("location", "On location change received:" + location)
            Log.d("location", "addr:" + location.addrStr)
            Log.d("location", "getDistrict:" + location.district)
            Log.d("location", "lat:" + location.latitude + ",lng" + location.longitude)
            // Coordinates are saved before publishing, so observers of locationLiveData can
            // already read them from UserHelper.
            UserHelper.saveLat(location.latitude.toString())
            UserHelper.saveLng(location.longitude.toString())
            // Stopping after the first usable fix means each startLocation call delivers a single
            // fix to observers.
            stopLocation()
            mLocationLiveData.value = location
            // A city that is already known, whether saved or from an earlier lookup, means no
            // lookup is made.
            if (currentCityLiveData.value!=null){
                return
            }
            //设置城市
            getLocalCity(location.city).compose(RxSchedulersTransformer.schedulersFlowableTransformer())
                    .subscribe({
                        // Only a successful result updates the city; if its data is null, nothing
                        // is saved and the LiveData is set to null.
                        if (it.isSuccess()) {
                            it.data?.let { city -> UserHelper.saveCityId(city.city_id); UserHelper.saveCity(city.city_name) }
                            currentCityLiveData.value = it.data
                        }

                    })
        }

    }

    /**
     * 根据城市名查询城市id
     */
    fun getLocalCity(city: String): Flowable<Result<City>> =
            ApiClient.publicApi.getLocalCity(mapOf("city" to city)).compose(RxSchedulersTransformer.schedulersFlowableTransformer())


}

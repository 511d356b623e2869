/*
 * Declares the endpoints under /api/base, reached through ApiClient.publicApi. brandList and
 * carYearTypeList return a Call of the raw ResponseBody, so the caller runs the request and parses
 * the bytes itself. The rest return cold Flowables that decode into Result and are sent only when
 * something subscribes.
 */
package com.android.carcarcar.api

import com.android.carcarcar.bean.Ad
import com.android.carcarcar.bean.CarBrand
import com.android.carcarcar.bean.CarSeries
import com.android.carcarcar.bean.City
import com.android.carcarcar.bean.InitConfig
import com.android.carcarcar.bean.Province
import com.android.commonlibs.net.Result

import io.reactivex.Flowable

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * displacementList is the one method here with a single named field: Retrofit turns the Int into
 * text, so a series_id of 12 is posted as series_id=12. uploadImg posts form fields rather than a
 * multipart body, so whatever image data it carries has to fit in the string map values; its
 * result decodes as a String.
 */
interface PublicApi {
    /**
     * 获取品牌列表
     */
    @POST("/api/base/brandList")
    fun brandList(): Call<ResponseBody>

    /**
     * 排量查找
     */
    @POST("/api/base/displacementList")
    @FormUrlEncoded
    fun displacementList(@Field("series_id") series_id: Int): Flowable<Result<List<String>>>

    /**
     * 短信发送
     */
    @POST("/api/base/sendSms")
    @FormUrlEncoded
    fun sendSms(@FieldMap map: Map<String, String>): Flowable<Result<Any>>

    /**
     * 品牌列表
     */
    @POST("/api/base/hotBrandList")
    fun hotBrandList(): Flowable<Result<List<CarBrand>>>

    /**
     * APP配置
     */
    @POST("/api/base/init")
    fun init(): Flowable<Result<InitConfig>>

    /**
     * 广告列表
     */
    @POST("/api/base/adList")
    @FormUrlEncoded
    fun adList(@FieldMap map: Map<String, String>): Flowable<Result<List<Ad>>>

    /**
     * 获取品牌对应的子品牌
     */
    @POST("/api/base/seriesList")
    @FormUrlEncoded
    fun seriesList(@FieldMap map: Map<String, String>): Flowable<Result<List<CarSeries>>>

    /**
     * 车型参数
     */
    @POST("/api/base/typeList")
    @FormUrlEncoded
    fun carYearTypeList(@FieldMap map: Map<String, String>): Call<ResponseBody>

    /**
     * 上传图片
     */
    @POST("/api/base/uploadImg")
    @FormUrlEncoded
    fun uploadImg(@FieldMap map: Map<String, String>): Flowable<Result<String>>

    /**
     * 省份列表
     */
    @POST("/api/base/provinceList")
    fun provinceList(): Flowable<Result<List<Province>>>

    /**
     * 城市列表
     */
    @POST("/api/base/cityList")
    @FormUrlEncoded
    fun cityList(@FieldMap map: Map<String, String>): Flowable<Result<List<City>>>

    /**
     * 重新定位
     */
    @POST("/api/base/getLocalCity")
    @FormUrlEncoded
    fun getLocalCity(@FieldMap map: Map<String, String>): Flowable<Result<City>>
}

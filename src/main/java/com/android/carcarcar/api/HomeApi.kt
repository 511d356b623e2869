/*
 * Declares the endpoints under /api/index, reached through ApiClient.homeApi. Most return a cold
 * Flowable that decodes into Result. cityList instead returns a Retrofit Call of the raw
 * ResponseBody, which the caller must execute or enqueue and then parse itself.
 */
package com.android.carcarcar.api

import com.android.carcarcar.bean.HomeData
import com.android.carcarcar.bean.Login
import com.android.carcarcar.bean.News
import com.android.carcarcar.bean.Protocol
import com.android.carcarcar.bean.SimpleCarData
import com.android.commonlibs.net.Result

import io.reactivex.Flowable

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface HomeApi {
    /**
     * 首页数据
     */
    @POST("/api/index/index")
    fun index(): Flowable<Result<HomeData>>

    /**
     * 注册协议
     */
    @POST("/api/index/agreement")
    fun registerProtocol(): Flowable<Result<Protocol>>

    /**
     * 城市列表
     */
    @POST("/api/index/cityList")
    fun cityList(): Call<ResponseBody>

    /**
     * 登录
     */
    @POST("/api/index/login")
    @FormUrlEncoded
    fun login(@FieldMap map: Map<String, String>): Flowable<Result<Login>>

    /**
     * 首页猜你喜欢
     */
    @POST("/api/index/likeList")
    fun likeList(): Flowable<Result<List<SimpleCarData>>>

    /**
     * 资讯列表
     */
    @POST("/api/index/newsList")
    @FormUrlEncoded
    fun newsList(@FieldMap map: Map<String, String>): Flowable<Result<List<News>>>

    /**
     * 资讯详情
     */
    @POST("/api/index/news_detail")
    @FormUrlEncoded
    fun newsInfo(@FieldMap map: Map<String, String>): Flowable<Result<News>>
}

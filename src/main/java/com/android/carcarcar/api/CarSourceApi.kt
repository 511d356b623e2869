/*
 * Declares the endpoints for car-source lists, details, collection, pricing, editing and release,
 * reached through ApiClient.carSourceApi. Each is a POST returning a cold Flowable that decodes
 * into Result, so nothing is sent until something subscribes, and each new subscription posts
 * again.
 */
package com.android.carcarcar.api

import com.android.carcarcar.bean.CarData
import com.android.carcarcar.bean.CarDataForEdit
import com.android.carcarcar.bean.Login
import com.android.carcarcar.bean.SimpleCarData
import com.android.commonlibs.net.Result

import io.reactivex.Flowable

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface CarSourceApi {
    /**
     * 车源列表
     */
    @POST("/api/sell/sellList")
    @FormUrlEncoded
    fun carSourceList(@FieldMap map: Map<String, String>): Flowable<Result<List<SimpleCarData>>>

    /**
     * 车源信息
     */
    @POST("/api/sell/sellInfo")
    @FormUrlEncoded
    fun sellInfo(@FieldMap map: Map<String, String>): Flowable<Result<CarData>>

    /**
     * 收藏车源
     */
    @POST("/api/user/sellCollection")
    @FormUrlEncoded
    fun sellCollection(@FieldMap map: Map<String, String>): Flowable<Result<Any>>

    /**
     * 取消收藏车源
     */
    @POST("/api/user/delCollection")
    @FormUrlEncoded
    fun delCollection(@FieldMap map: Map<String, String>): Flowable<Result<Any>>

    /**
     * Posts under /api/user rather than /api/sell; like the two collection calls it decodes as
     * Result<Any>, so no typed payload comes back.
     */
    @POST("/api/user/sellUpPrice")
    @FormUrlEncoded
    fun sellUpPrice(@FieldMap map: Map<String, String>): Flowable<Result<Any>>

    /**
     * 编辑车源
     */
    @POST("/api/sell/edit")
    @FormUrlEncoded
    fun edit(@FieldMap map: Map<String, String>): Flowable<Result<Login>>

    /**
     * 车源编辑信息
     */
    @POST("/api/sell/info")
    @FormUrlEncoded
    fun info(@FieldMap map: Map<String, String>): Flowable<Result<CarDataForEdit>>

    /**
     * 车源刷新
     */
    @POST("/api/sell/release")
    @FormUrlEncoded
    fun release(@FieldMap map: Map<String, String>): Flowable<Result<Login>>
}

/*
 * Declares the endpoints under /api/buy, reached through ApiClient.wantBuyApi. Each is a
 * form-encoded POST returning a cold Flowable that sends its request only when something
 * subscribes.
 */
package com.android.carcarcar.api

import com.android.carcarcar.bean.Login
import com.android.carcarcar.bean.SimpleWantBuy
import com.android.carcarcar.bean.WantBuyData
import com.android.carcarcar.bean.WantBuyDataForEdit
import com.android.commonlibs.net.Result

import io.reactivex.Flowable

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * info decodes into WantBuyDataForEdit while buyInfo decodes into WantBuyData, and edit and
 * release decode the same Login type as HomeApi.login, matching the edit, info and release calls
 * in CarSourceApi.
 */
interface WantBuyApi {
    /**
     * 求购列表
     */
    @POST("/api/buy/buyList")
    @FormUrlEncoded
    fun buyList(@FieldMap map: Map<String, String>): Flowable<Result<List<SimpleWantBuy>>>

    /**
     * 求购详情
     */
    @POST("/api/buy/buyInfo")
    @FormUrlEncoded
    fun buyInfo(@FieldMap map: Map<String, String>): Flowable<Result<WantBuyData>>

    /**
     * 编辑求购
     */
    @POST("/api/buy/edit")
    @FormUrlEncoded
    fun edit(@FieldMap map: Map<String, String>): Flowable<Result<Login>>

    /**
     * 刷新求购
     */
    @POST("/api/buy/release")
    @FormUrlEncoded
    fun release(@FieldMap map: Map<String, String>): Flowable<Result<Login>>

    /**
     * 求购信息
     */
    @POST("/api/buy/info")
    @FormUrlEncoded
    fun info(@FieldMap map: Map<String, String>): Flowable<Result<WantBuyDataForEdit>>
}

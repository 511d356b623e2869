/*
 * Declares the endpoints under /api/user for the user's listings, bean balance and records,
 * orders, messages and account actions, reached through ApiClient.userApi. Every method returns a
 * cold Flowable whose body decodes into Result. Each subscription sends one POST, and nothing is
 * sent before subscribing.
 */
package com.android.carcarcar.api

import com.android.carcarcar.bean.BeansRecord
import com.android.carcarcar.bean.MessageData
import com.android.carcarcar.bean.MyBeans
import com.android.carcarcar.bean.Order
import com.android.carcarcar.bean.SimpleCarData
import com.android.carcarcar.bean.SimpleWantBuy
import com.android.carcarcar.bean.Tuiguang
import com.android.carcarcar.bean.UserInfo
import com.android.commonlibs.net.Result

import io.reactivex.Flowable

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface UserApi {
    /**
     * 用户个人中心
     */
    @POST("/api/user/index")
    fun userInfo(): Flowable<Result<UserInfo>>

    /**
     * 我的推广
     */
    @POST("/api/user/tuiguang")
    fun tuiguang(): Flowable<Result<Tuiguang>>

    /**
     * 我的卖车
     */
    @POST("/api/user/sellList")
    @FormUrlEncoded
    fun sellList(@FieldMap map: Map<String, String>): Flowable<Result<List<SimpleCarData>>>

    /**
     * 我的求购
     */
    @POST("/api/user/buyList")
    @FormUrlEncoded
    fun buyList(@FieldMap map: Map<String, String>): Flowable<Result<List<SimpleWantBuy>>>

    /**
     * 我的收藏
     */
    @POST("/api/user/collectionList")
    @FormUrlEncoded
    fun collectionList(@FieldMap map: Map<String, String>): Flowable<Result<List<SimpleCarData>>>

    /**
     * 我的豆
     */
    @POST("/api/user/myBean")
    fun myBean(): Flowable<Result<MyBeans>>

    /**
     * 充值
     */
    @POST("/api/user/recharge")
    @FormUrlEncoded
    fun recharge(@FieldMap map: Map<String, String>): Flowable<Result<Order>>

    /**
     * 豆记录
     */
    @POST("/api/user/beanList")
    @FormUrlEncoded
    fun beanList(@FieldMap map: Map<String, String>): Flowable<Result<List<BeansRecord>>>

    /**
     * 消息列表
     */
    @POST("/api/user/noticeList")
    @FormUrlEncoded
    fun noticeList(@FieldMap map: Map<String, String>): Flowable<Result<List<MessageData>>>

    /**
     * 转移车源
     */
    @POST("/api/user/transfer")
    @FormUrlEncoded
    fun transfer(@FieldMap map: Map<String, String>): Flowable<Result<Any>>

    /**
     * 意见反馈
     */
    @POST("/api/user/feedback")
    @FormUrlEncoded
    fun feedback(@FieldMap map: Map<String, String>): Flowable<Result<Any>>

    /**
     * 我的消费
     */
    @POST("/api/user/sellConsumelist")
    @FormUrlEncoded
    fun sellConsumelist(@FieldMap map: Map<String, String>): Flowable<Result<List<SimpleCarData>>>

    /**
     * 买购我的消费
     */
    @POST("/api/user/buyConsumelist")
    @FormUrlEncoded
    fun buyConsumelist(@FieldMap map: Map<String, String>): Flowable<Result<List<SimpleWantBuy>>>

    /**
     * 购买车源
     */
    @POST("/api/user/buy")
    @FormUrlEncoded
    fun buy(@FieldMap map: Map<String, String>): Flowable<Result<Order>>

    /**
     * 举报车源
     */
    @POST("/api/user/complain")
    @FormUrlEncoded
    fun reportConsume(@FieldMap map: Map<String, String>): Flowable<Result<Any>>

    /**
     * 降低车源价格
     */
    @POST("/api/user/sellLower")
    @FormUrlEncoded
    fun sellLower(@FieldMap map: Map<String, String>): Flowable<Result<Any>>

    /**
     * 注销
     */
    @POST("/api/user/cancel")
    fun cancel(): Flowable<Result<Any>>

    /**
     * 降低求购价格
     */
    @POST("/api/user/buyLower")
    @FormUrlEncoded
    fun buyLower(@FieldMap map: Map<String, String>): Flowable<Result<Any>>
}

package com.android.carcarcar.pay

/**
 * 支付订单参数：服务器下单返回的订单号、金额，以及商品说明
 */
data class PayOrderParams(val orderNo: String, val money: String, val subject: String)

/*
 * Each payment method carries its integer code and a display label in nameStr.
 */
package com.android.carcarcar.enumerate

/**
 * 支付方式 (pay_type)
 */
enum class PayType(val value: Int, val nameStr: String) {
    WECHAT(1, "微信支付"),
    ALIPAY(2, "支付宝支付"),
    BEANS(3, "开心豆支付")
}

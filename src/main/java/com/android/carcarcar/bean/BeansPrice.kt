/*
 * One recharge option: a count and its price text.
 */
package com.android.carcarcar.bean

/**
 * 金豆充值价格
 */
data class BeansPrice(val num: Int,val price: String) {
    /**
     * Declared in the body, so equals, hashCode and copy ignore it.
     */
    var isSelect = false
}

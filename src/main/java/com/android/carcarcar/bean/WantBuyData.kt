/*
 * Serializable want-to-buy record extending SimpleWantBuy, with string fields defaulting to empty.
 */
package com.android.carcarcar.bean

import android.annotation.SuppressLint
import java.io.Serializable

@SuppressLint("ParcelCreator")
class WantBuyData : SimpleWantBuy(), Serializable {

    val brand_name: String = ""


    //displacement 排量,gearbox 变速箱,buy_price 期望购买价格,phone
    val displacement: String = ""
    val gearbox: String = ""

    val buy_price: String = ""
    val phone: String = ""//联系人电话

    /**
     * Publicly readable, but only this class can assign it.
     */
    var is_buy:Int=0
        private set
}

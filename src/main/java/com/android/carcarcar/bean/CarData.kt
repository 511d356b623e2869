package com.android.carcarcar.bean

import java.io.Serializable

class CarData : SimpleCarData(), Serializable {
    /**
     * ascription_city : 天津市
     * buy_time : 2018年6月
     * colour : 黑
     * desc : This CarData is SRV
     * gearbox : 自动
     * id : 26408
     * is_buy : 0
     * is_collection : 1
     * location_city : 北京市
     * mileage : 3万
     * brand_name : 奥迪
     * nature : 商户
     * price : 150万
     * transfer : 0
     * views : 72
     */
    var is_buy: Int = 0
    /**
     * Flags are kept as Int; the sample above shows 0 and 1. They are var so they can be changed
     * in place.
     */
    var is_collection: Int = 0
    val album: String = ""
    var sell_price: Int = 0
    val mileage: String = ""
    val buy_time: String = ""
    val brand_name: String = ""
    val colour: String = ""
    val gearbox: String = ""
    val transfer: String = ""
    val nature: String = ""
    val location_city: String = ""
    val ascription_city: String = ""
    val desc: String = ""
    val views: String = ""
    val phone: String = ""
    val detection_url: String = ""
    /**
     * Serializing a CarData fails with NotSerializableException if this is non-null and Share is
     * not Serializable.
     */
    val share: Share? = null
}

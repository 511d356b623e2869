package com.android.carcarcar.bean

import java.io.Serializable

//data bean for edit
data class WantBuyDataForEdit(
    val age: String,
    val brand_id: Int,
    val brand_name: String,
    val buy_city: String,
    val buy_city_id: Int,
    val colour: String,
    val desc: String,
    val displacement: String,
    val gearbox: String,
    val id: Int,
    val max_price: String,
    val min_price: String,
    val series_id: Int,
    val series_name: String
):Serializable

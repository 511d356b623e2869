/*
 * Holds a car listing's fields as one immutable Serializable value, keeping numeric ids for the
 * cities, brand, series and type beside their display names, while price, mileage and transfer
 * stay strings.
 */
package com.android.carcarcar.bean

import java.io.Serializable

/**
 * All twenty properties are constructor vals, so equals, hashCode and copy cover every field.
 */
data class CarDataForEdit(
        val album: String,
        val ascription_city: String,
        val ascription_city_id: Int,
        val brand_id: Int,
        val brand_name: String,
        val buy_time: String,
        val colour: String,
        val desc: String,
        val gearbox: String,
        val id: Int,
        val location_city: String,
        val location_city_id: Int,
        val mileage: String,
        val nature: String,
        val original_price: String,
        val price: String,
        val series_id: Int,
        val transfer: String,
        val type_id: Int,
        val type_name: String
) : Serializable

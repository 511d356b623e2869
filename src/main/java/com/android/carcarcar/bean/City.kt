/*
 * Holds a city's id and name, both as strings; it is Serializable so it can be placed in a Bundle.
 */
package com.android.carcarcar.bean

import java.io.Serializable

data class City(
    var city_id: String,
    var city_name: String
) : Serializable

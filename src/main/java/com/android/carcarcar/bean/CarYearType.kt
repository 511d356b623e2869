/*
 * Holds a type id and name; it is Serializable so it can be put into a Bundle.
 */
package com.android.carcarcar.bean

import java.io.Serializable

 data class CarYearType(val type_id: Int, val type_name: String): Serializable

/*
 * Immutable series id and name pair that Java serialization can write and read.
 */
package com.android.carcarcar.bean

import java.io.Serializable

data class SeriesType(val series_id: Int, val series_name: String): Serializable

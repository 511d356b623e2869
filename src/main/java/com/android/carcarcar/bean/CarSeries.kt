/*
 * Holds one car series entry: an id, a name and its list of series types.
 */
package com.android.carcarcar.bean

data class CarSeries(
    val id: Int,
    val name: String,
    val series: List<SeriesType>
)

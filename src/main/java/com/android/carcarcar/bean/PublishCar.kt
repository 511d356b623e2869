/*
 * Immutable pair of sell_id and token with generated equality and copy.
 */
package com.android.carcarcar.bean

data class PublishCar(
        val sell_id: String,
        val token: String
)

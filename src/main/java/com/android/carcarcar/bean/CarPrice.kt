/*
 * Pairs a price label with a parameter string and a mutable selection flag.
 */
package com.android.carcarcar.bean

import java.io.Serializable

data class CarPrice(val priceText: String, val priceParams: String, var isSelect: Boolean = false) : Serializable

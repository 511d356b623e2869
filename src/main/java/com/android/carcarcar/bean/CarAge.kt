/*
 * Serializable car-age option with display text, a parameter string and a selection flag.
 */
package com.android.carcarcar.bean

import java.io.Serializable

data class CarAge(val ageText: String,val ageParams: String,var isSelect: Boolean = false) : Serializable

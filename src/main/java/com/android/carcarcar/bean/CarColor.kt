/*
 * Serializable colour option; color_id, declared in the body, stays out of equals and copy.
 */
package com.android.carcarcar.bean

import java.io.Serializable

data class CarColor(val color_name: String, val colorInt: Int, var isSelect: Boolean = false) : Serializable {
    val color_id: Int = 0
}

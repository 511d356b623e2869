/*
 * Serializable car brand with an id, an image string and a name.
 */
package com.android.carcarcar.bean

import java.io.Serializable

data class CarBrand(val brand_id: Int,val brand_img: String,val brand_name: String) : Serializable

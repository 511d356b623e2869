package com.android.carcarcar.bean

import java.io.Serializable

/**
 *广告实体类
 */
data class Ad(val ad_id: Int,val ad_type: Int,val ad_img: String,val type_value: String) : Serializable

/*
 * Serializable news item; serializing fails at runtime unless Share is also Serializable.
 */
package com.android.carcarcar.bean

import java.io.Serializable

data class News(
    val id:Int,
    val title:String,
    val img:String,
    val create_time:String,
    val views:String,
    val info_url:String,
    val share: Share):Serializable

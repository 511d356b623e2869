/*
 * Holds one message with its title, time, read state and link.
 */
package com.android.carcarcar.bean

data class MessageData(
        val id:Int,
        val title:String,
        val create_time:String,
        val is_read:Int,
        val info_url:String)

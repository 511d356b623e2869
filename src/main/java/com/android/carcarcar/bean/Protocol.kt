/*
 * Data class holding a single field: the protocol's info_url string.
 */
package com.android.carcarcar.bean

data class Protocol(val info_url:String)

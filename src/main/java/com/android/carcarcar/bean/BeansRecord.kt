package com.android.carcarcar.bean

/**
 *金豆记录
 */
data class BeansRecord(val desc: String,val num: String,val create_time: String)

package com.android.carcarcar.bean

//省的数据类
data class Province(var province_id:String,var province_name:String)

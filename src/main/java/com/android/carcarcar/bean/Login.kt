package com.android.carcarcar.bean

//token 数据
data class Login(var token: String)

package com.android.carcarcar.bean

//金币数
data class MyBeans(val bean:String,val prices:List<BeansPrice>)

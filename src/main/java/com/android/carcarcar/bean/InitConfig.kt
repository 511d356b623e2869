package com.android.carcarcar.bean

//初始化配置
data class InitConfig(
        val default_img: String,
        val most_release: Int,
        val buy_require: List<String>,
        val complain_tag: List<String>,
        val lower_reason: List<String>,
        val sell_require: List<String>
)

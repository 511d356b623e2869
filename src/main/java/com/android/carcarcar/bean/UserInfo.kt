/*
 * Serializable user account record; every field except user_id, which defaults to 0, must be
 * supplied.
 */
package com.android.carcarcar.bean

import java.io.Serializable

data class UserInfo(
    var user_id: Int = 0,
    var phone: String,
    var password: String,
    var nickname: String,
    var portrait: String,
    var tuiguang_url: String,
    val money: String,
    val money_url: String
) : Serializable

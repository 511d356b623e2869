/*
 * Carries the home screen payload: search default, ads, brands, account fields and link addresses.
 */
package com.android.carcarcar.bean

import java.io.Serializable

/**
 * Serializing it succeeds only if the Ad and CarBrand elements are Serializable too.
 */
data class HomeData(
    val default_search: String,
    val ad: List<Ad>,
    val join_url: String,
    val about_url: String,
    val loan_url: String,
    val detection_url: String,
    val brand: List<CarBrand>,
    val portrait: String,
    val is_login: String,
    val money: String,
    val recommend_count: Int,

    val money_url: String
):Serializable

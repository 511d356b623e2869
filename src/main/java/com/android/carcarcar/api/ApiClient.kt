/*
 * Keeps one lazily built instance per endpoint interface, each made by ApiManager.createApi on
 * first read and reused after that; Kotlin's default synchronized lazy keeps two threads reading
 * at once from building two instances.
 */
package com.android.carcarcar.api

import com.android.commonlibs.net.ApiManager

object ApiClient {
    const val BASE_URL = "http://www.carapp.example/"

    val publicApi: PublicApi by lazy {
        ApiManager.createApi(PublicApi::class.java)
    }

    val homeApi: HomeApi by lazy {
        ApiManager.createApi(HomeApi::class.java)
    }

    val carSourceApi: CarSourceApi by lazy {
        ApiManager.createApi(CarSourceApi::class.java)
    }

    val userApi: UserApi by lazy {
        ApiManager.createApi(UserApi::class.java)
    }

    val wantBuyApi: WantBuyApi by lazy {
        ApiManager.createApi(WantBuyApi::class.java)
    }
}

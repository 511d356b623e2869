package com.android.carcarcar.enumerate

/**
 * 广告位 (adList 的 position)；首页广告位 1 随 /api/index/index 返回
 */
enum class AdBannerPosition(val value: Int) {
    CAR_SOURCE(2),
    WANT_BUY(3),
    NEWS(4)
}

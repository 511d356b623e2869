/*
 * Each ad type pairs a constant with the integer code held in value.
 */
package com.android.carcarcar.enumerate

/**
 * 广告类型 (Ad.ad_type)
 */
enum class AdType(val value: Int) {
    CAR_SOURCE(1),
    BUYING(2),
    NEWS(3),
    LINK(4)
}

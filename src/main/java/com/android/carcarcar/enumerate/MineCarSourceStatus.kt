/*
 * Status codes held in value, running from 0 for ALL to 2 for SOLD_OUT.
 */
package com.android.carcarcar.enumerate

/**
 * 我发布的车源/求购状态 (status)
 */
enum class MineCarSourceStatus(val value: Int) {
    ALL(0),
    IN_REVIEW(1),
    SOLD_OUT(2)
}

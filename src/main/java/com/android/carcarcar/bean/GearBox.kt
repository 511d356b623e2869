/*
 * Holds one option's display text and a mutable selection flag that starts out false.
 */
package com.android.carcarcar.bean

data class GearBox (
    var text: String,
    var isSelect: Boolean = false
)

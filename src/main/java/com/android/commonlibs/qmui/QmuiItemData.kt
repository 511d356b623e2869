/*
 * Holds one icon-popup row. A textColor of 0 keeps the layout's colors.
 */
package com.android.commonlibs.qmui

import android.support.annotation.ColorRes

data class QmuiItemData(val name: String, val iconRes: Int,@ColorRes val textColor:Int = 0)

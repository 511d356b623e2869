/*
 * Handles fragment-library exceptions by only printing their stack trace.
 */
package com.android.carcarcar.base

import me.yokeyword.fragmentation.helper.ExceptionHandler

object ExceptionPrinter : ExceptionHandler {
    override fun onException(e: Exception) {
        e.printStackTrace()
    }
}

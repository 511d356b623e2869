/*
 * Holds a decoded API reply, which is successful when code equals ApiErrorCode.SUCCESS_CODE.
 */
package com.android.commonlibs.net

import com.google.gson.annotations.SerializedName

data class Result<out T>(
        @SerializedName("code") val code: Int = 0,
        @SerializedName("msg") val message: String,
        val data: T? = null) {
    /**
     * JvmName keeps this getter from clashing on the JVM with the isSuccess() function.
     */
    val isSuccess: Boolean @JvmName("isSuccessful") get() = isSuccess()
    fun isSuccess(): Boolean {
        return code == ApiErrorCode.SUCCESS_CODE
    }
}

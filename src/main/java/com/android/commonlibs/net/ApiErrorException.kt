/*
 * A business error carrying the numeric code alongside the usual exception message.
 */
package com.android.commonlibs.net

/**
 * 接口业务错误，errorCode 为服务器返回的 code（或 ApiErrorCode 中的自定义值）
 */
class ApiErrorException(val errorCode: Int, message: String?) : Exception(message) {

    /**
     * With only a code, NETWORK_ERROR gets a fixed "network unavailable" message and any other
     * code gets a null message.
     */
    constructor(errorCode: Int) : this(errorCode, if (errorCode == ApiErrorCode.NETWORK_ERROR) "网络不可用，请检查网络连接" else null)
}

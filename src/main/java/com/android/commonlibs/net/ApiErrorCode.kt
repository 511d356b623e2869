/*
 * Holds integer codes compared with Result codes and ApiErrorException.errorCode; NETWORK_ERROR is
 * raised locally by the observers when there is no connection.
 */
package com.android.commonlibs.net

interface ApiErrorCode {

    companion object {

        /**
         * 数据请求成功
         */
        const val SUCCESS_CODE = 1

        /**
         * 权限过期
         * 需要重新登录等
         */
        const val AUTH_TIMEOUT = 2


        /**
         * 网络错误  自定义
         */
        const val NETWORK_ERROR = 10001

        /**
         * 数据为空
         */
        const val BLANK_EMPTY = -4
    }


}

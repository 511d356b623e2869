/*
 * Central error reporter for the network observers. Stream exceptions become toasts chosen by
 * exception type, while server-side ApiErrorException values are toasted and then passed to the
 * application's API error callback.
 */
package com.android.commonlibs.net

import android.text.TextUtils
import android.widget.Toast

import com.android.commonlibs.R
import com.android.commonlibs.common.LogKw
import com.android.commonlibs.core.BaseApplication

import com.google.gson.JsonSyntaxException

import java.io.IOException

import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope

import retrofit2.HttpException

/**
 * @Description API错误的处理
 */
object HandleApiError {


    /**
     * 请求异常
     */
    fun  handleError(e: Throwable){
        e.printStackTrace()
        // Posted to the main dispatcher because onError may run on a background thread and Toast
        // needs a looper thread.
        GlobalScope.launch(Dispatchers.Main){
            // Any other exception shows its own message, which prints as the text null when the
            // message is absent.
            when (e) {
                is HttpException ->// HTTP 错误
                    Toast.makeText(BaseApplication.context, BaseApplication.context.getText(R.string.net_error), Toast.LENGTH_SHORT).show()
                is IOException ->// 无法连接到服务器
                    Toast.makeText(BaseApplication.context, BaseApplication.context.getText(R.string.net_time_out), Toast.LENGTH_SHORT).show()
                is JsonSyntaxException ->
                    Toast.makeText(BaseApplication.context, "后台数据格式错误 -->" + e.message, Toast.LENGTH_LONG).show()
                else ->
                    Toast.makeText(BaseApplication.context, e.message.toString(), Toast.LENGTH_LONG).show()
            }
        }

    }

    /**
     * 服务器返回错误
     */
    fun handleApiError(apiError: ApiErrorException?) {
        if (apiError == null) {
            LogKw.e("at handleApiError method ,the arguments is null,please check")
            return
        }
        // Empty messages and auth-expiry errors skip the toast but still reach the callback below;
        // for example, errorCode 2 goes straight to onApiErrorHandler.
        if (!TextUtils.isEmpty(apiError.message) && apiError.errorCode != ApiErrorCode.AUTH_TIMEOUT) {
            Toast.makeText(BaseApplication.context, apiError.message, Toast.LENGTH_SHORT).show()
        }
        BaseApplication.context.getApiErrorCallback().onApiErrorHandler(apiError)
    }


}

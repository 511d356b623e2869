/*
 * Serializable record of one request's time, URL, parameters and result, all kept as strings.
 */
package com.android.commonlibs.net

import java.io.Serializable

data class RequestHistory(var time: String,
                           var url: String,
                           var params: String,
                           var result: String) : Serializable

/*
 * Holds one shared Gson instance and turns a JSON array into a List of a class that is known only
 * at runtime.
 */
package com.android.commonlibs.util

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object GsonUtil {

    @JvmField
    val gson = Gson()

    /**
     * json 数组转成 cls 的列表
     */
    @JvmStatic
    fun <T> gsonToList(json: String, cls: Class<T>): List<T>? =
            gson.fromJson<List<T>>(json, TypeToken.getParameterized(List::class.java, cls).type)
}

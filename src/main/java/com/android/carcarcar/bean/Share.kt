/*
 * Immutable url, title, description and image strings, Java-serializable as one value.
 */
package com.android.carcarcar.bean

import java.io.Serializable

data class Share(val url: String, val title: String, val desc: String, val img: String):Serializable

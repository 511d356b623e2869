/*
 * Fixed requirement text plus a mutable selection flag that starts false.
 */
package com.android.carcarcar.bean

class PublishRequire(val requireText: String, var isSelect: Boolean = false)

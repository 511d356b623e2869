/*
 * Kotlin helpers that start a Fragmentation fragment from any Context and show short toasts.
 * Java-callable top-level forms are included.
 */
package com.android.commonlibs.base

import android.content.Context
import android.widget.Toast
import me.yokeyword.fragmentation.ISupportFragment
import me.yokeyword.fragmentation.SupportActivity
import me.yokeyword.fragmentation.SupportFragment

/**
 * 从宿主 SupportActivity 的栈顶 Fragment 启动 fragment（context 须为 SupportActivity）
 */
fun Context.start(fragment: ISupportFragment, launchMode: Int = ISupportFragment.STANDARD) {
    ((this as SupportActivity).topFragment as SupportFragment).start(fragment, launchMode)
}

/**
 * Always uses the STANDARD launch mode.
 */
fun start(context: Context, fragment: ISupportFragment) = context.start(fragment)

/**
 * Shows a Toast.LENGTH_SHORT toast.
 */
fun Context.showToast(text: String) = Toast.makeText(this, text, Toast.LENGTH_SHORT).show()

/**
 * The extension above compiles to a static showToast(Context, String). This top-level function has
 * the same JVM signature, so it needs a different JVM name.
 */
@JvmName("showToastIn")
fun showToast(context: Context, text: String) = context.showToast(text)

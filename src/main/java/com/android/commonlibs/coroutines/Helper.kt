package com.android.commonlibs.coroutines

import android.arch.lifecycle.LifecycleOwner

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.GlobalScope

/**
 * Executes a block of code in background and return the result as a [Deferred].
 * The [loader] block is cancelled when the [LifecycleOwner] is destroyed.
 */
fun <T> LifecycleOwner.load(loader: () -> T): Deferred<T> {
    // LAZY means loader does not run until the deferred is awaited or started, for example by
    // then.
    val deferred = GlobalScope.async(Dispatchers.Default, CoroutineStart.LAZY) {
        loader()
    }

    // Registered even if the deferred is never started, so destroying the owner still cancels it.
    lifecycle.addObserver(CoroutinesLifecycleListener(deferred))
    return deferred
}

/**
 * Section into which you want your loaded data post processed
 * using the UI thread.
 */
infix fun <T> Deferred<T>.then(block: T.() -> Unit) = GlobalScope.launch(Dispatchers.Main) {
    // If the deferred was cancelled, await throws and block never runs.
    block.invoke(await())
}

package com.android.commonlibs.coroutines

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.LifecycleObserver
import android.arch.lifecycle.OnLifecycleEvent

import kotlinx.coroutines.Deferred

/**
 * Class used to cancel the deferred when the hosting lifecycle is destroyed.
 */
class CoroutinesLifecycleListener(val deferred: Deferred<*>) : LifecycleObserver {

    /**
     * Runs when the owner reaches ON_DESTROY; an already cancelled deferred is left alone.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun cancelCoroutines() {
        if (!deferred.isCancelled) {
            deferred.cancel()
        }
    }
}

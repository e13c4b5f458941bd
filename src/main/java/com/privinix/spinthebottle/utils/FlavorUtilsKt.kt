/*
 * Adapts a Play services Task to coroutines so callers can suspend on it instead of registering
 * listeners.
 */
@file:JvmName("FlavorUtilsKt")

package com.privinix.spinthebottle.utils

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.CompletableDeferred

/**
 * Suspends until the task completes and returns its result, rethrowing the task's failure.
 */
suspend inline fun <T> Task<T>.await(): T {
    // An already complete task is read directly, skipping the listener.
    if (isComplete)
        return result
    val task = this

    val deferred = CompletableDeferred<T>()
    addOnCompleteListener(OnCompleteListener {
        try {
            // The !! makes a null result fail the deferred with NullPointerException instead of
            // completing it.
            deferred.complete(task.getResult(ApiException::class.java)!!)
        } catch (e: Throwable) {
            deferred.completeExceptionally(e)
        }
    })
    return deferred.await()
}

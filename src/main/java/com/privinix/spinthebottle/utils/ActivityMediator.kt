/*
 * Hands work that needs an Activity from any coroutine to whoever collects flow, and gathers
 * onActivityResult handlers. Callbacks pass through a rendezvous channel, so each sender waits
 * until a collector takes its callback. sendAsync and onActivityResultAsync then suspend until
 * their callback runs and completes a deferred.
 */
package com.privinix.spinthebottle.utils

import android.app.Activity
import android.content.Intent
import com.privinix.spinthebottle.loader.launchDefault
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class ActivityMediator {
    private val channel = Channel<(Activity) -> Unit>()

    val flow: Flow<(Activity) -> Unit>
        get() = channel.receiveAsFlow()

    var onActivityResults: Array<(Int, Int, Intent?) -> Unit> = arrayOf()

    fun send(f: (Activity) -> Unit): Job = launchDefault {
        channel.send(f)
    }

    suspend fun <T> sendAsync(f: suspend (Activity) -> T): T {
        return CompletableDeferred<T>().also { deferred ->
            val scope = CoroutineScope(coroutineContext)
            // f runs in a scope built from the caller's context. It is therefore cancelled with
            // the caller, and its result resumes the awaiting call.
            channel.send { a ->  scope.launch { deferred.complete(f(a)) }}
        }.await()
    }

    suspend inline fun <T> onActivityResultAsync(crossinline f: suspend (Int, Int, Intent?) -> T): T {
        return CompletableDeferred<T>().also { deferred ->
            val scope = CoroutineScope(coroutineContext)
            onActivityResults += { a, b, intent -> scope.launch { deferred.complete(f(a, b, intent)) } }
        }.await()
    }
}

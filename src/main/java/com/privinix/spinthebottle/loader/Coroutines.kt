package com.privinix.spinthebottle.loader

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Fire-and-forget launches on a fresh scope: the given context (a Job, an exception handler)
 * joins the dispatcher, so cancelling that Job cancels the launched block.
 */
fun launchMain(context: CoroutineContext = EmptyCoroutineContext, block: suspend CoroutineScope.() -> Unit): Job =
    CoroutineScope(Dispatchers.Main + context).launch(block = block)

fun CoroutineContext.launchMain(block: suspend CoroutineScope.() -> Unit): Job = launchMain(this, block)

fun launchIO(context: CoroutineContext = EmptyCoroutineContext, block: suspend CoroutineScope.() -> Unit): Job =
    CoroutineScope(Dispatchers.IO + context).launch(block = block)

fun launchDefault(context: CoroutineContext = EmptyCoroutineContext, block: suspend CoroutineScope.() -> Unit): Job =
    CoroutineScope(Dispatchers.Default + context).launch(block = block)

suspend fun <T> withMain(block: suspend CoroutineScope.() -> T): T = withContext(Dispatchers.Main, block)

suspend fun <T> withIO(block: suspend CoroutineScope.() -> T): T = withContext(Dispatchers.IO, block)

suspend fun <T> withDefault(block: suspend CoroutineScope.() -> T): T = withContext(Dispatchers.Default, block)

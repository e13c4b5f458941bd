package com.privinix.spinthebottle.kotlinx

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Starts the block on the Gdx rendering thread through [GdxDispatcher]; the caller does not wait.
 */
fun launchRendering(block: suspend CoroutineScope.() -> Unit): Job =
    CoroutineScope(GdxDispatcher).launch(block = block)

/**
 * Runs the block on the Gdx rendering thread and returns its result to the suspended caller.
 */
suspend fun <T> withRendering(block: suspend CoroutineScope.() -> T): T =
    withContext(GdxDispatcher, block)

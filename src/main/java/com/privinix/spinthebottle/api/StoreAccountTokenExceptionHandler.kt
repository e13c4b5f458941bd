/*
 * A coroutine exception handler that only logs the exception as a warning under ApiManager's tag,
 * registered under whichever handler key the caller passes.
 */
package com.privinix.spinthebottle.api

import android.util.Log

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

class StoreAccountTokenExceptionHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key),
	CoroutineExceptionHandler {
	override fun handleException(context: CoroutineContext, exception: Throwable) {
		Log.w(ApiManager.TAG, "Store account token exception", exception)
	}
}

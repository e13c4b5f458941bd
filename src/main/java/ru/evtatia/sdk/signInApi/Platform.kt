package ru.evtatia.sdk.signInApi

import android.util.Log

/**
 * Platform services of the SDK: the debug logger of the HTTP client, off until [initLogger].
 */
internal object Platform {

    private const val TAG = "SignInSdk"

    var logger: ((String) -> Unit)? = null
        private set

    fun initLogger() {
        logger = { message -> Log.d(TAG, message) }
    }
}

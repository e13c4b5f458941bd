/*
 * A singleton function object that passes tag, message and optional error to Android's warning
 * log.
 */
package ru.evtatia.sdk.auth.di.auth

import android.util.Log

internal object WarningLogger : (String, String, Throwable?) -> Unit {
    override fun invoke(tag: String, message: String, error: Throwable?) {
        Log.w(tag, message, error)
    }
}

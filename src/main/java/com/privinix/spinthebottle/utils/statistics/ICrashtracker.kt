/*
 * Declares the crash-tracking operations: setup with a Context, recording throwables and log
 * messages, and setting a user id and key-value pairs.
 */
package com.privinix.spinthebottle.utils.statistics

import android.content.Context

interface ICrashtracker {

    fun init(context: Context)
    fun record(e: Throwable)
    fun log(message: String)
    fun setUserId(userId: String)
    fun setKey(key: String, value: String)
}

/*
 * Contract for reporting log messages, throwables and string key-value pairs.
 */
package com.privinix.spinthebottle

interface ICrashtracker {
    fun log(message: String)
    fun record(throwable: Throwable)
    fun setKey(key: String, value: String)
}

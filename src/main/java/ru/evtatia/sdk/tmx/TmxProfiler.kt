package ru.evtatia.sdk.tmx

import android.content.Context

interface TmxProfiler {

    /**
     * Named companion, so callers can write TmxProfiler.create(context) directly.
     */
    companion object Factory {

        /**
         * Create instance of the class by given context.
         *
         * @param context the context, must not be null
         */
        fun create(context: Context): TmxProfiler {
            return TmxProfilerImpl(context)
        }
    }

    fun profile(sessionId: String)

    /**
     * Returns the profiling result.
     */
    fun profile(): Result

    /**
     * @param listener callback to perform result handling
     */
    fun profile(listener: (result: Result) -> Unit)

    /**
     * Sealed, so a when over Result is exhaustive with only Success and Fail.
     */
    sealed class Result {
        data class Success(val sessionId: String) : Result()
        data class Fail(val description: String) : Result()
    }
}

/*
 * Internal TmxProfiler implementation that TmxProfiler.create returns; context is a plain
 * constructor parameter, not a property, so instances keep no state between profile calls.
 */
package ru.evtatia.sdk.tmx

import android.content.Context

internal class TmxProfilerImpl(context: Context) : TmxProfiler {
    override fun profile(sessionId: String) {
        // TODO: Realize
    }

    override fun profile(): TmxProfiler.Result {
        // TODO: Realize
        return TmxProfiler.Result.Success("sessionId")
    }

    override fun profile(listener: (result: TmxProfiler.Result) -> Unit) {
        // TODO: Realize
    }
}

/*
 * Attaches one attribute to a Firebase Trace only while the block runs, and removes it even if the
 * block throws.
 */
@file:JvmName("TraceKt")

package com.privinix.spinthebottle.utils.metrics

import com.google.firebase.perf.metrics.Trace

inline fun <T: Any?> Trace.addKeys(pair: Pair<String, String?>, func: () -> T): T {
    try {
        // A null value is stored as an empty string, because putAttribute takes a non-null String.
        putAttribute(pair.first, pair.second ?: "")
        return func()
    } finally {
        removeAttribute(pair.first)
    }
}

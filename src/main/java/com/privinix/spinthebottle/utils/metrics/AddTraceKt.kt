/*
 * Runs a block on the receiver inside trace(tag).start(sample), with the receiver's class name
 * attached as the "class" attribute and Crashlytics breadcrumbs logged before and after it.
 */
@file:JvmName("AddTraceKt")

package com.privinix.spinthebottle.utils.metrics

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase

inline fun <reified T> T.addDetailedMeasure(tag: String, sample: Boolean = true, func: T.() -> Unit) {
    // Removes space, tab and the characters :.#$[]/ and then keeps at most 32 characters, so
    // "Load: rooms/list" becomes "Loadroomslist".
    val filteredTag = tag.filterNot { it in " \t:.#$[]/" }.take(32)
    Firebase.crashlytics.log("addDetailedMeasure. $filteredTag.start")
    trace(filteredTag).start(sample).addKeys("class" to T::class.simpleName!!) {
        this@addDetailedMeasure.func()
    }
    Firebase.crashlytics.log("addDetailedMeasure. $filteredTag.stop")
}

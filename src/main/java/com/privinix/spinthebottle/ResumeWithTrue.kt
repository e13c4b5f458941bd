/*
 * Resumes a Boolean continuation with true; a second resume throws IllegalStateException.
 */
package com.privinix.spinthebottle

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal fun resumeWithTrue(continuation: Continuation<Boolean>) {
    continuation.resume(true)
}

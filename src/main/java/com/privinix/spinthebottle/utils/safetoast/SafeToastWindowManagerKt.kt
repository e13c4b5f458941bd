/*
 * Log tag used by SafeToastWindowManager's log calls.
 */
@file:JvmName("SafeToastWindowManagerKt")

package com.privinix.spinthebottle.utils.safetoast

internal const val TAG = "SafeToastWM"

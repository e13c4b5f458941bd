/*
 * Gives Java callers a file-private log tag under the class name ProfileUtilsKt.
 */
@file:JvmName("ProfileUtilsKt")

package com.privinix.spinthebottle.utils

private const val TAG = "ProfileUtils"

/*
 * The single shared ICrashtracker, created on first access and reused afterwards.
 */
@file:JvmName("CrashtrackerKt")

package com.privinix.spinthebottle.utils.statistics

val crashtracker: ICrashtracker by lazy { Crashtracker() }

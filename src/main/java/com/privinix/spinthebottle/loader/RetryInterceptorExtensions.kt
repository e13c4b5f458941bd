/*
 * Returns a copy of a request that carries a RetryConfig as a tag keyed by that class.
 */
@file:JvmName("RetryInterceptorKt")

package com.privinix.spinthebottle.loader

import okhttp3.Request

fun Request.withRetry(config: RetryConfig): Request =
    newBuilder()
        .tag(RetryConfig::class.java, config)
        .build()

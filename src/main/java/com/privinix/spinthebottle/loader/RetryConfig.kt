/*
 * Limits on retry count and on delays, in milliseconds, for retried requests.
 */
package com.privinix.spinthebottle.loader

data class RetryConfig(
    val maxRetries: Int = 2,
    val baseDelayMs: Long = 300,
    val maxDelayMs: Long = 2000,
    val maxTotalSleepMs: Long = 5000,
)

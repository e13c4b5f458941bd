/*
 * OkHttp interceptor that repeats a failed call up to maxRetries extra times, with random capped
 * exponential backoff between attempts.
 */
package com.privinix.spinthebottle.loader

import java.io.IOException
import kotlin.math.min
import kotlin.random.Random
import okhttp3.Interceptor
import okhttp3.Response

class RetryInterceptor(
    val retryConfig: RetryConfig = RetryConfig()
) : Interceptor {

    /**
     * The delay is drawn uniformly from 0 to min(base * 2^attempt, max). With the defaults,
     * attempt 0 gives 0..300, attempt 1 gives 0..600, and attempt 3 gives 0..2000 because the cap
     * applies.
     */
    private fun backoff(attempt: Int): Long {
        val exp = retryConfig.baseDelayMs * (1L shl attempt)
        val capped = min(exp, retryConfig.maxDelayMs)
        return Random.nextLong(0, capped + 1)
    }

    private fun sleep(ms: Long) {
        // The interrupt flag is set again and the failure is rethrown as IOException, so callers
        // see an ordinary network error.
        try { Thread.sleep(ms) } catch (e: InterruptedException) {
            Thread.currentThread().interrupt()
            throw IOException("Retry sleep interrupted")
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        var attempt = 0
        var ioError: IOException? = null
        var totalSleep = 0L

        // With the default maxRetries of 2 there are at most three calls, and backoff runs only
        // after attempts 0 and 1.
        while (attempt <= retryConfig.maxRetries) {
            try {
                val response = chain.proceed(request)
                if (response.isSuccessful || attempt == retryConfig.maxRetries) return response
                // A failed response must be closed before chain.proceed is called again. On the
                // last attempt it is returned unchanged instead.
                response.close()
            } catch (e: IOException) {
                ioError = e
                if (attempt == retryConfig.maxRetries) throw e
            }
            val wait = backoff(attempt)
            totalSleep += wait
            if (totalSleep > retryConfig.maxTotalSleepMs) {
                // When the sleep budget runs out, the last IOException seen is thrown. If none was
                // seen, one more call is made and its response is returned.
                throw ioError ?: return chain.proceed(request)
            }
            sleep(wait)
            attempt++
        }

        // This is reached only when maxRetries is negative, because the loop body then never runs.
        throw ioError ?: IOException("Exhausted retries")
    }
}

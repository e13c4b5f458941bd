package ru.evtatia.sdk.auth.net

import android.content.Context
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

/**
 * The HTTP client of the auth API: every request says which application calls
 * ([applicationUserAgent], else the package name of [context]); debug builds log each call.
 */
internal fun createHttpClient(
    context: Context,
    applicationUserAgent: String?,
    isDebugMode: Boolean,
): OkHttpClient {
    val userAgent = applicationUserAgent ?: context.packageName
    return OkHttpClient.Builder()
        .addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("X-Application-User-Agent", userAgent).build())
        }
        .apply {
            if (isDebugMode) {
                addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
            }
        }
        .build()
}

/*
 * Settings for creating the sign-in client, where the three trailing fields default to null.
 */
package ru.evtatia.sdk.signInApi

public data class SignInSdkConfig(
    val host: String,
    val token: String,
    val isDebug: Boolean,
    val userAgent: String? = null,
    val applicationUserAgent: String? = null,
    val acceptLanguage: String? = null
)

/*
 * Holds the client credentials; the secret is optional and defaults to null.
 */
package ru.evtatia.sdk.auth

data class ClientAppParams(val clientId: String, val clientSecret: String? = null)

package ru.evtatia.sdk.auth.webAuthorization

import ru.evtatia.sdk.auth.Result

/**
 * Turns a token and target URL into a landing URL.
 */
interface WebAuthorizationRepository {
    suspend fun getLandingUrl(token: String, targetUrl: String): Result<String>
}

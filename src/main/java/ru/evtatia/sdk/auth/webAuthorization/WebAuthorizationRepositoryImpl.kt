package ru.evtatia.sdk.auth.webAuthorization

import ru.evtatia.sdk.auth.Result
import ru.evtatia.sdk.auth.execute
import ru.evtatia.sdk.auth.parseResponse
import ru.evtatia.sdk.auth.webAuthorization.method.WebAuthorizationRequest

internal class WebAuthorizationRepositoryImpl(private val api: WebAuthorizationApi) : WebAuthorizationRepository {
    override suspend fun getLandingUrl(token: String, targetUrl: String): Result<String> {
        return execute {
            val response = api.webAuthorization(prepareAuthorizationHeader(token), WebAuthorizationRequest(targetUrl))
            // Only landingUrl is kept on success; a failure's value is copied into a new Fail of
            // the String type.
            when (val result = response.parseResponse()) {
                is Result.Success -> Result.Success(result.value.landingUrl)
                is Result.Fail -> Result.Fail(result.value)
            }
        }
    }

    /**
     * Adds the Bearer scheme, so callers pass the raw token: "abc" becomes "Bearer abc".
     */
    private fun prepareAuthorizationHeader(token: String): String = "Bearer $token"
}

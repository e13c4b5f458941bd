package ru.evtatia.sdk.auth.webAuthorization

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import ru.evtatia.sdk.auth.webAuthorization.method.WebAuthorizationRequest
import ru.evtatia.sdk.auth.webAuthorization.method.WebAuthorizationResponse

internal interface WebAuthorizationApi {
    /**
     * The token goes in the Authorization header and the target URL in the JSON body.
     */
    @POST("web-authorization")
    suspend fun webAuthorization(
        @Header("Authorization") token: String,
        @Body request: WebAuthorizationRequest
    ): Response<WebAuthorizationResponse>
}

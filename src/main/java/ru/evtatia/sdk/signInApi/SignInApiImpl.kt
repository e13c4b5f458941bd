/*
 * Sends QR sign-in check, accept and decline calls as POST requests through the injected Ktor
 * client, with the process id placed in each path.
 */
package ru.evtatia.sdk.signInApi

import io.ktor.client.HttpClient
import io.ktor.client.request.post

import ru.evtatia.sdk.signInApi.model.SigninQrCheckResponse

internal class SignInApiImpl(
        private val httpClient: HttpClient
): SignInApi {


    override suspend fun accept(
        signinQrProcessId: String
    ) {
        httpClient.post<Unit>("signin/qr/$signinQrProcessId/accept")
    }

    override suspend fun check(
        signinQrProcessId: String
    ): SigninQrCheckResponse {
        // Only check decodes a response body, while accept and decline expect Unit.
        return httpClient.post<SigninQrCheckResponse>("signin/qr/$signinQrProcessId/check")
    }

    override suspend fun decline(
        signinQrProcessId: String
    ) {
        httpClient.post<Unit>("signin/qr/$signinQrProcessId/decline")
    }


}

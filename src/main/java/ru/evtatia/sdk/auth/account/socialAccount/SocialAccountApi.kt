/*
 * Retrofit interface for linking a social account to the signed-in user, confirming the link with
 * an OAuth code, and unlinking it. Each call takes the full Authorization header value as a
 * string. Each call returns a Retrofit Response, so callers must check the HTTP status and error
 * body themselves.
 */
package ru.evtatia.sdk.auth.account.socialAccount

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import ru.evtatia.sdk.auth.account.model.UserAccount
import ru.evtatia.sdk.auth.account.socialAccount.method.ConnectSocialAccountResponse
import ru.evtatia.sdk.auth.account.socialAccount.method.EnterOauthCodeResponse
import ru.evtatia.sdk.auth.account.socialAccount.method.SocialAccountEnterOauthCodeRequest
import ru.evtatia.sdk.auth.account.socialAccount.method.SocialAccountRequest
import ru.evtatia.sdk.auth.account.socialAccount.model.OauthServiceProvider

internal interface SocialAccountApi {

    @POST("account/social-account/")
    suspend fun socialAccount(
        @Header("Authorization") authorizationHeader: String,
        @Body request: SocialAccountRequest
    ): Response<ConnectSocialAccountResponse>

    /**
     * The process id goes into the URL path, so a code is only accepted against a connect process
     * already started with socialAccount.
     */
    @POST("account/social-account/{connectSocialAccountProcessId}/enter-oauth-code")
    suspend fun enterOAuthCode(
        @Header("Authorization") authorizationHeader: String,
        @Path("connectSocialAccountProcessId") connectSocialAccountProcessId: String,
        @Body request: SocialAccountEnterOauthCodeRequest
    ): Response<EnterOauthCodeResponse>


    /**
     * Retrofit fills the path segment from the enum value's toString().
     */
    @DELETE("account/social-account/{oauthService}")
    suspend fun deleteSocialAccount(
        @Header("Authorization") authorizationHeader: String,
        @Path("oauthService") oauthService: OauthServiceProvider
    ): Response<UserAccount>


}

/*
 * Success variant of the connect response: a nullable session id from "tmxSessionId" plus the
 * non-null ConnectSocialAccountProcess read from "process".
 */
package ru.evtatia.sdk.auth.account.socialAccount.method

import com.google.gson.annotations.SerializedName

import ru.evtatia.sdk.auth.account.model.ConnectSocialAccountProcess

internal data class ConnectSocialAccountSuccessResponse(
    @SerializedName("tmxSessionId")
    val tmxSessionId: String?,
    @SerializedName("process")
    val process: ConnectSocialAccountProcess
) : ConnectSocialAccountResponse()

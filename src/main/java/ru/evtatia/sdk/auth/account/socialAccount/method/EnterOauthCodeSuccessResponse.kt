/*
 * Success variant of the code entry response, carrying the ConnectSocialAccountProcess parsed from
 * the "process" JSON field.
 */
package ru.evtatia.sdk.auth.account.socialAccount.method

import com.google.gson.annotations.SerializedName

import ru.evtatia.sdk.auth.account.model.ConnectSocialAccountProcess

internal data class EnterOauthCodeSuccessResponse(
    @SerializedName("process")
    val process: ConnectSocialAccountProcess
) : EnterOauthCodeResponse()

/*
 * Enrollment request that fixes its type to LOGIN_OAUTH and sends loginOauthProcessId under that
 * key.
 */
package ru.evtatia.sdk.auth.enrollment.method

import com.google.gson.annotations.SerializedName

data class EnrollmentLoginOauthRequest(
    @SerializedName(value = "loginOauthProcessId") val loginOauthProcessId: String
) : EnrollmentRequest(type = EnrollmentRequest.Type.LOGIN_OAUTH)

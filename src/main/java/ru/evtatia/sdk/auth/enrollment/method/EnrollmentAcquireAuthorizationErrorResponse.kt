/*
 * Error branch of the acquire-authorization response; Gson reads error from the JSON "error" key.
 */
package ru.evtatia.sdk.auth.enrollment.method

import com.google.gson.annotations.SerializedName

import ru.evtatia.sdk.auth.model.ProcessError

data class EnrollmentAcquireAuthorizationErrorResponse(
    @SerializedName(value = "error") val error: ProcessError
) : EnrollmentAcquireAuthorizationResponse()

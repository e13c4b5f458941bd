/*
 * Success branch of the acquire-authorization response, carrying the EnrollmentProcess Gson reads
 * from the "process" key.
 */
package ru.evtatia.sdk.auth.enrollment.method

import com.google.gson.annotations.SerializedName

import ru.evtatia.sdk.auth.enrollment.model.EnrollmentProcess

data class EnrollmentAcquireAuthorizationSuccessResponse(
    @SerializedName(value = "process") val process: EnrollmentProcess
) : EnrollmentAcquireAuthorizationResponse()

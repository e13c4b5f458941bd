/*
 * Success branch of the confirm-email-resend response, carrying the EnrollmentProcess Gson reads
 * from "process".
 */
package ru.evtatia.sdk.auth.enrollment.method

import com.google.gson.annotations.SerializedName

import ru.evtatia.sdk.auth.enrollment.model.EnrollmentProcess

data class EnrollmentConfirmEmailResendSuccessResponse(
    @SerializedName(value = "process") val process: EnrollmentProcess
) : EnrollmentConfirmEmailResendResponse()

/*
 * Success branch of the confirm-phone response, carrying the EnrollmentProcess read from the
 * "process" key.
 */
package ru.evtatia.sdk.auth.enrollment.method

import com.google.gson.annotations.SerializedName

import ru.evtatia.sdk.auth.enrollment.model.EnrollmentProcess

data class EnrollmentConfirmPhoneSuccessResponse(
    @SerializedName(value = "process") val process: EnrollmentProcess
) : EnrollmentConfirmPhoneResponse()

/*
 * Error branch of the confirm-phone response; Gson reads error from the "error" key.
 */
package ru.evtatia.sdk.auth.enrollment.method

import com.google.gson.annotations.SerializedName

import ru.evtatia.sdk.auth.model.ProcessError

data class EnrollmentConfirmPhoneErrorResponse(
    @SerializedName(value = "error") val error: ProcessError
) : EnrollmentConfirmPhoneResponse()

/*
 * Error branch of the set-password reply, carrying the ProcessError read from the "error" field.
 */
package ru.evtatia.sdk.auth.enrollment.method

import com.google.gson.annotations.SerializedName
import ru.evtatia.sdk.auth.model.ProcessError

data class EnrollmentSetPasswordErrorResponse(@SerializedName("error") val error: ProcessError) :
    EnrollmentSetPasswordResponse()

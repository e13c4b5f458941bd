/*
 * Error branch of the set-email reply, carrying the ProcessError read from the "error" field.
 */
package ru.evtatia.sdk.auth.enrollment.method

import com.google.gson.annotations.SerializedName
import ru.evtatia.sdk.auth.model.ProcessError

data class EnrollmentSetEmailErrorResponse(@SerializedName("error") val error: ProcessError) :
    EnrollmentSetEmailResponse()

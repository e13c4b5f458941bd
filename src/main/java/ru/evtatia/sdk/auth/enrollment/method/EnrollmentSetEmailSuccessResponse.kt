/*
 * Success branch of the set-email reply, carrying the EnrollmentProcess read from the "process"
 * field.
 */
package ru.evtatia.sdk.auth.enrollment.method

import com.google.gson.annotations.SerializedName
import ru.evtatia.sdk.auth.enrollment.model.EnrollmentProcess

data class EnrollmentSetEmailSuccessResponse(@SerializedName("process") val process: EnrollmentProcess) :
    EnrollmentSetEmailResponse()

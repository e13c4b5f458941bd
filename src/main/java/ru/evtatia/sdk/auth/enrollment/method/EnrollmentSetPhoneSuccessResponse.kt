/*
 * Success branch of the set-phone reply, carrying the EnrollmentProcess read from the "process"
 * field.
 */
package ru.evtatia.sdk.auth.enrollment.method

import com.google.gson.annotations.SerializedName
import ru.evtatia.sdk.auth.enrollment.model.EnrollmentProcess

data class EnrollmentSetPhoneSuccessResponse(@SerializedName("process") val process: EnrollmentProcess) :
    EnrollmentSetPhoneResponse()

package ru.evtatia.sdk.auth.enrollment.method

import h9.SerializedName
import ru.evtatia.sdk.auth.enrollment.model.EnrollmentProcess

/**
 * Success branch of the set-phone call, carrying the updated enrollment process.
 */
data class EnrollmentSetPhoneSuccessResponse(@SerializedName("process") val process: EnrollmentProcess) :
    EnrollmentSetPhoneResponse()

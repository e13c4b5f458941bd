/*
 * Enrollment reply holding the EnrollmentProcess and a tmxSessionId that is nullable, so replies
 * without it still map.
 */
package ru.evtatia.sdk.auth.enrollment.method

import com.google.gson.annotations.SerializedName
import ru.evtatia.sdk.auth.enrollment.model.EnrollmentProcess

data class EnrollmentResponse(
    @SerializedName("process") val process: EnrollmentProcess,
    @SerializedName("tmxSessionId") val tmxSessionId: String?
)

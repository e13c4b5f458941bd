package ru.evtatia.sdk.auth.enrollment.method

import h9.SerializedName
import ru.evtatia.sdk.auth.model.ProcessError

/**
 * Failure branch: only "error" is mapped, chosen by SuggestAccountContinueResponseDeserializer.
 */
data class EnrollmentSuggestAccountContinueErrorResponse(@SerializedName("error") val error: ProcessError) :
    EnrollmentSuggestAccountContinueResponse()

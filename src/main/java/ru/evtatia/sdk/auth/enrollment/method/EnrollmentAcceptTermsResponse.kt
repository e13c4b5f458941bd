package ru.evtatia.sdk.auth.enrollment.method

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import ru.evtatia.sdk.auth.enrollment.deserializer.AcceptTermsDeserializer
import ru.evtatia.sdk.auth.enrollment.model.EnrollmentProcess
import ru.evtatia.sdk.auth.model.ProcessError

/** The answer to accepting the terms: the process at its next step, or the error of the step. */
@JsonAdapter(AcceptTermsDeserializer::class)
sealed class EnrollmentAcceptTermsResponse

data class EnrollmentAcceptTermsSuccessResponse(@SerializedName("process") val process: EnrollmentProcess) :
    EnrollmentAcceptTermsResponse()

data class EnrollmentAcceptTermsErrorResponse(@SerializedName("error") val error: ProcessError) :
    EnrollmentAcceptTermsResponse()

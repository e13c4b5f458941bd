package ru.evtatia.sdk.auth.acceptTerms.impl

import ru.evtatia.sdk.auth.Process
import ru.evtatia.sdk.auth.Result
import ru.evtatia.sdk.auth.api.ProcessType

/** Accepts the terms in the process [processId]; the answer is the process at its next step. */
interface AcceptTermsInteractor {
    suspend fun acceptTerms(processId: String): Result<Process>
}

/** Reports that the terms screen of a process of [ProcessType] was shown. */
fun interface AcceptTermsAnalyticsLogger {
    fun onScreenShown(processType: ProcessType)
}

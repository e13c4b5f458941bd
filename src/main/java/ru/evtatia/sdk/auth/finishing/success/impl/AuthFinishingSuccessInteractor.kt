package ru.evtatia.sdk.auth.finishing.success.impl

import ru.evtatia.sdk.auth.Process
import ru.evtatia.sdk.auth.Result
import ru.evtatia.sdk.auth.api.ProcessType

/** Acquires the authorization that the finished process [processId] grants. */
internal interface AuthFinishingSuccessInteractor {
    suspend fun acquireAuthorization(processId: String): Result<Process>
}

/** Reports a process of [ProcessType] that ended in success. */
internal fun interface AuthFinishingAnalyticsLogger {
    fun onSuccess(processType: ProcessType)
}

package ru.evtatia.sdk.auth.select.impl

import ru.evtatia.sdk.auth.Process
import ru.evtatia.sdk.auth.Result
import ru.evtatia.sdk.auth.api.ProcessType

/** The choice of an account in the process [processId]; each answers the process at its next step. */
internal interface SelectAccountInteractor {
    suspend fun selectAccount(processId: String, accountId: String): Result<Process>

    suspend fun createNewAccount(processId: String, login: String?, isNewAccount: Boolean): Result<Process>
}

/** Reports that the account list of a process of [ProcessType] was shown. */
internal fun interface SelectAccountAnalyticsLogger {
    fun onScreenShown(processType: ProcessType)
}

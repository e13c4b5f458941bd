package ru.evtatia.sdk.auth.phone.enter.impl

import ru.evtatia.sdk.auth.Process
import ru.evtatia.sdk.auth.Result
import ru.evtatia.sdk.auth.api.ProcessType

/** Sets the phone in the process [processId] of [processType]; the answer is its next step. */
interface BasePhoneEnterInteractor {
    suspend fun setPhone(processType: ProcessType, processId: String, phone: String): Result<Process>
}

/** Reports that a phone was sent in a process of [ProcessType]. */
fun interface PhoneEnterAnalyticsLogger {
    fun onPhoneSent(processType: ProcessType)
}

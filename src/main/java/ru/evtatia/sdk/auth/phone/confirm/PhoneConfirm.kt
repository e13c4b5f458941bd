package ru.evtatia.sdk.auth.phone.confirm

import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.Process
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.model.Failure

/** The code sent to the phone: the person types it or asks for a new one. */
interface PhoneConfirm {

    sealed class State {
        data class Content(
            val code: String = "",
            val isProgress: Boolean = false,
            /** When a new code may be asked for; null keeps the time the screen was opened with. */
            val nextAvailableFrom: OffsetDateTime? = null,
        ) : State()
    }

    sealed class Action {
        /** The typed code; once it has [codeLength] characters it is sent, unless the process expired at [expireAt]. */
        data class CodeChanged(
            val code: String,
            val codeLength: Int,
            val processType: ProcessType,
            val processId: String,
            val expireAt: OffsetDateTime,
        ) : Action()
        data class Retry(val processType: ProcessType, val processId: String) : Action()
        data class Forgot(val processType: ProcessType, val processId: String) : Action()
        object ShowHelp : Action()
        object RestartProcess : Action()
        data class SendAnalyticsForScreen(val processType: ProcessType) : Action()
    }

    sealed class Effect {
        data class ShowNextStep(val process: Process) : Effect()
        data class ShowFailure(val failure: Failure) : Effect()
        object ShowExpireDialog : Effect()
        object ShowHelp : Effect()
        object RestartProcess : Effect()
    }
}

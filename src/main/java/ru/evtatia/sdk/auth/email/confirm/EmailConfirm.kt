package ru.evtatia.sdk.auth.email.confirm

import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.Process
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.model.Failure

/** The code sent to the email: the person types it, asks for a new one or changes the email. */
interface EmailConfirm {

    sealed class State {
        data class Content(
            val code: String = "",
            val offersChecked: Boolean = false,
            val isProgress: Boolean = false,
            /** When a new code may be asked for; null keeps the time the screen was opened with. */
            val nextRepeatTime: OffsetDateTime? = null,
        ) : State()
    }

    sealed class Action {
        data class CodeChanged(val code: String, val codeLength: Int) : Action()
        data class OffersChecked(val checked: Boolean) : Action()
        data class Retry(val processType: ProcessType, val processId: String) : Action()
        data class CheckExpiration(val processType: ProcessType, val processId: String, val expireAt: OffsetDateTime) : Action()
        data class Forgot(val processType: ProcessType, val processId: String) : Action()
        object ToEmailEntered : Action()
        object ShowHelp : Action()
        object RestartProcess : Action()
        data class SendAnalyticsForScreen(val processType: ProcessType) : Action()
    }

    sealed class Effect {
        data class ShowNextStep(val process: Process) : Effect()
        data class ShowFailure(val failure: Failure) : Effect()
        object ShowExpireDialog : Effect()
        object ShowEmailEnter : Effect()
        object ShowHelp : Effect()
        object RestartProcess : Effect()
    }
}

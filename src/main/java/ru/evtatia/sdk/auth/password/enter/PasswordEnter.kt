package ru.evtatia.sdk.auth.password.enter

import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.Process
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.model.Failure

/** The password of the account: the person types it, or asks to recover it. */
interface PasswordEnter {

    sealed class State {
        data class Content(val password: String = "") : State()
        object Progress : State()
    }

    sealed class Action {
        data class PasswordChanged(val password: String) : Action()
        /** Send [password] unless the process [processId] has expired at [expireAt]. */
        data class CheckExpiration(
            val password: String,
            val processId: String,
            val processType: ProcessType,
            val expireAt: OffsetDateTime,
        ) : Action()
        object PasswordRecovery : Action()
        object RestartProcess : Action()
        data class SendAnalyticsForScreen(val processType: ProcessType) : Action()
    }

    sealed class Effect {
        data class ShowNextStep(val process: Process) : Effect()
        data class ShowFailure(val failure: Failure) : Effect()
        object ShowExpireDialog : Effect()
        /** Write to the support team. */
        object SendEmail : Effect()
        object RestartProcess : Effect()
    }
}

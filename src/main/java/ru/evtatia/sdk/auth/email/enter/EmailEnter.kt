package ru.evtatia.sdk.auth.email.enter

import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.Process
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.model.Failure

/** The email of the account: the person types it and sends it for confirmation. */
interface EmailEnter {

    sealed class State {
        data class Content(
            val email: String = "",
            val isProgress: Boolean = false,
            val offersIsChecked: Boolean = false,
            val failure: Failure? = null,
        ) : State()
    }

    sealed class Action {
        data class ChangeEmail(val email: String) : Action()
        /** Send the email unless the process [processId] has expired at [time]. */
        data class CheckExpiration(val processType: ProcessType, val processId: String, val time: OffsetDateTime?) : Action()
        object RestartProcess : Action()
        data class SendAnalyticsForScreen(val processType: ProcessType) : Action()
    }

    sealed class Effect {
        data class ShowNextStep(val process: Process) : Effect()
        data class ShowFailure(val failure: Failure) : Effect()
        object ShowExpireDialog : Effect()
        object RestartProcess : Effect()
    }
}

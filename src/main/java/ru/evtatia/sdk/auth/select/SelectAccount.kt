package ru.evtatia.sdk.auth.select

import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.Process
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.model.Failure

/** The accounts found for the login: the person picks one or creates a new account. */
interface SelectAccount {

    sealed class State {
        object Content : State()
        object Progress : State()
    }

    sealed class Action {
        data class CreateNewAccount(
            val processId: String,
            val login: String?,
            val isNewAccount: Boolean,
            val processType: ProcessType,
        ) : Action()
        /** Pick the account [id]; [time] is when the process expires, null when it does not. */
        data class SelectAccount(
            val id: String,
            val processType: ProcessType,
            val processId: String,
            val time: OffsetDateTime?,
        ) : Action()
        data class Done(val process: Process) : Action()
        data class Failed(val failure: Failure) : Action()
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

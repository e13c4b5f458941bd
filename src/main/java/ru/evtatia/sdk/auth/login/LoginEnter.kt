package ru.evtatia.sdk.auth.login

import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.Process
import ru.evtatia.sdk.auth.model.Failure

/** The login (email or phone) of the account: the person types it and sends it. */
interface LoginEnter {

    sealed class State {
        data class Content(val login: String = "", val showProgress: Boolean = false) : State()
    }

    sealed class Action {
        data class LoginChanged(val login: String) : Action()
        /** Send the login unless the process [processId] has expired at [expireAt]. */
        data class CheckExpiration(val processId: String, val expireAt: OffsetDateTime) : Action()
        object RestartProcess : Action()
    }

    sealed class Effect {
        data class ShowNextStep(val process: Process) : Effect()
        data class ShowFailure(val failure: Failure) : Effect()
        object ShowExpireDialog : Effect()
        object RestartProcess : Effect()
    }
}

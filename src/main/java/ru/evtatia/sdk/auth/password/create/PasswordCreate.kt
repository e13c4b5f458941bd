/*
 * Declares the contract of the password-creation step. It holds the state a view model keeps, the
 * actions that the screen and the process feed in, and the one-off effects sent back: moving to
 * the next step, showing a failure, an error or the expire dialog, or restarting the process.
 */
package ru.evtatia.sdk.auth.password.create

import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.Process
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.model.Failure
import ru.evtatia.sdk.auth.model.ProcessError

/** A new password, typed twice (or generated), with the choice of getting offers by email. */
interface PasswordCreate {

    sealed class State {
        /**
         * The defaults describe a fresh screen: both passwords empty, offers unchecked and the
         * hints hidden.
         */
        data class Content(
            val first: String = "",
            val second: String = "",
            val offersChecked: Boolean = false,
            val showHints: Boolean = false,
        ) : State()
        object Progress : State()
    }

    sealed class Action {
        data class FirstPasswordChanged(val password: String) : Action()
        data class SecondPasswordChanged(val password: String) : Action()
        data class DisplayPassword(val processType: ProcessType) : Action()
        data class SetGeneratedPassword(val password: String) : Action()
        data class OffersChecked(val isChecked: Boolean) : Action()
        /** Check both passwords, then set them unless the process has expired at [timeRequest]. */
        data class ValidateBeforeSubmit(
            val processType: ProcessType,
            val processId: String,
            val timeRequest: OffsetDateTime?,
        ) : Action()
        object RestartProcess : Action()
        data class SendAnalyticsForScreen(val processType: ProcessType) : Action()
    }

    /**
     * Effects are one-off outcomes kept apart from State. RestartProcess exists both as an action
     * coming in and as an effect going out.
     */
    sealed class Effect {
        data class ShowNextStep(val process: Process) : Effect()
        data class ShowFailure(val failure: Failure) : Effect()
        data class ShowError(val error: ProcessError) : Effect()
        object ShowExpireDialog : Effect()
        object RestartProcess : Effect()
    }
}

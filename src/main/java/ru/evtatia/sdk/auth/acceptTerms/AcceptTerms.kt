package ru.evtatia.sdk.auth.acceptTerms

import ru.evtatia.sdk.auth.Process
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.model.Failure

/** The terms of use of the product: the person accepts them and the process goes on. */
interface AcceptTerms {

    sealed class State {
        object Content : State()
        object Progress : State()
    }

    sealed class Action {
        data class Accept(val processId: String) : Action()
        data class AcceptSuccess(val process: Process) : Action()
        data class AcceptFailed(val failure: Failure) : Action()
        data class SendAnalyticsForScreen(val processType: ProcessType) : Action()
    }

    sealed class Effect {
        data class ShowNextStep(val process: Process) : Effect()
        data class ShowError(val failure: Failure) : Effect()
    }
}

package ru.evtatia.sdk.auth.finishing.success

import ru.evtatia.sdk.auth.Process
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.model.Failure

/** The end of a process that succeeded: the authorization is acquired and handed to the caller. */
interface AuthFinishingSuccess {

    sealed class State {
        object Progress : State()
    }

    sealed class Action {
        data class AcquireAuthorization(val processId: String, val processType: ProcessType) : Action()
        data class AcquireSuccess(val process: Process, val processType: ProcessType) : Action()
        data class AcquireFailed(val failure: Failure) : Action()
    }

    sealed class Effect {
        data class Finish(val process: Process) : Effect()
        data class ShowFailure(val failure: Failure) : Effect()
    }
}

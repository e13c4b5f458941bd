package ru.evtatia.sdk.auth.loading

import ru.evtatia.sdk.auth.Process
import ru.evtatia.sdk.auth.model.Failure

/** Starts the auth process the config asks for, showing progress until its first step is known. */
interface AuthLoading {

    sealed class State {
        object Progress : State()
        data class Error(val failure: Failure) : State()
    }

    sealed class Action {
        /** Start (again); [forceLoad] starts a new process even where one is still running. */
        data class Load(val forceLoad: Boolean) : Action()
        data class LoadSuccess(val process: Process) : Action()
        data class LoadFailed(val failure: Failure) : Action()
        object Finish : Action()
    }

    sealed class Effect {
        /** The process has started: show the screen of its first step. */
        data class ShowProcess(val process: Process) : Effect()
        /** The person gave up: the auth flow ends. */
        object Finish : Effect()
    }
}

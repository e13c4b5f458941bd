package ru.evtatia.sdk.two_fa.entryPoint

import ru.evtatia.sdk.two_fa.exception.Failure

/**
 * Contract of the second-factor entry point: it loads which session the process offers and opens
 * it; when the load fails it shows the failure and may retry.
 */
interface EntryPoint {

    sealed class State {
        abstract val processId: String

        data class Init(override val processId: String) : State()

        data class InitialError(override val processId: String, val failure: Failure) : State()
    }

    sealed class Action {
        /** The interactor's answer: the session type to open. */
        data class ContentLoaded(val sessionType: String) : Action()

        data class LoadFailed(val failure: Failure) : Action()

        object Retry : Action()

        object Close : Action()
    }

    sealed class Effect {
        data class OpenSession(val sessionType: String) : Effect()

        object Close : Effect()
    }
}

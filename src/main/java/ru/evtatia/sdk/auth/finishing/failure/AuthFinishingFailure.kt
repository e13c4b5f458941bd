package ru.evtatia.sdk.auth.finishing.failure

/** The end of a process that failed: the person confirms, or asks the support team by phone or email. */
interface AuthFinishingFailure {

    sealed class State {
        data class Content(val showSupportButton: Boolean) : State()
    }

    sealed class Action {
        object Confirm : Action()
        object OpenContacts : Action()
        object OpenEmail : Action()
        object OpenPhone : Action()
    }

    sealed class Effect {
        /** The failure is seen: the flow ends. */
        object Confirm : Effect()
        /** Show the support contacts. */
        object OpenContacts : Effect()
        object OpenEmail : Effect()
        object OpenPhone : Effect()
    }
}

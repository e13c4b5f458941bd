package ru.evtatia.sdk.auth.confirmationHelp

/** Help for a person whose confirmation code does not come: it leads to the support page. */
interface ConfirmationHelp {

    sealed class State {
        object Content : State()
    }

    sealed class Action {
        object ShowSupport : Action()
    }

    sealed class Effect {
        /** Open the support page. */
        object ShowSupport : Effect()
    }
}

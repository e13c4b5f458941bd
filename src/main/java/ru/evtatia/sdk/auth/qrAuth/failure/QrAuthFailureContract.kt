package ru.evtatia.sdk.auth.qrAuth.failure

/** A QR sign-in that failed: the person may scan again. */
interface QrAuthFailureContract {

    sealed class State {
        object Content : State()
    }

    sealed class Action {
        object RetryScan : Action()
    }

    sealed class Effect {
        /** Open the scanner again. */
        object RetryScan : Effect()
    }
}

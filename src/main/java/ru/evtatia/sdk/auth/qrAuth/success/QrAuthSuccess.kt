package ru.evtatia.sdk.auth.qrAuth.success

/** The QR sign-in went through: the screen only says so and is left with back. */
interface QrAuthSuccess {

    sealed class State {
        object Content : State()
    }

    sealed class Action {
        object Close : Action()
    }

    sealed class Effect {
        object Close : Effect()
    }
}

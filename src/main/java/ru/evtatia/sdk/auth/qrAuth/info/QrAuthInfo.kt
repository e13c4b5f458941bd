package ru.evtatia.sdk.auth.qrAuth.info

import ru.evtatia.sdk.auth.model.Failure

/**
 * A sign-in on another device through the QR code: the person sees who asks ([State.Content.info])
 * and accepts or denies it.
 */
interface QrAuthInfo {

    sealed class State {
        object Loading : State()
        data class Content(val info: String, val accepting: Boolean = false) : State()
        data class ErrorInfo(val failure: Failure) : State()
        data class ErrorAccept(val info: String, val failure: Failure) : State()
    }

    sealed class Action {
        data class LoadInfo(val processId: String) : Action()
        data class InfoLoaded(val info: String) : Action()
        data class InfoFailed(val failure: Failure) : Action()
        data class Accept(val processId: String) : Action()
        object Accepted : Action()
        data class AcceptFailed(val failure: Failure) : Action()
        object Deny : Action()
    }

    sealed class Effect {
        /** The other device is signed in. */
        object Accepted : Effect()
        /** The person refused; nothing is signed in. */
        object Denied : Effect()
    }
}

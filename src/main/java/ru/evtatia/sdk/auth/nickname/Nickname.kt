package ru.evtatia.sdk.auth.nickname

import ru.evtatia.sdk.auth.model.Failure

/** The name the account is shown under: the person types it and submits it. */
interface Nickname {

    sealed class State {
        data class Content(val nickname: String = "") : State()
        data class Progress(val nickname: String) : State()
    }

    sealed class Action {
        data class NicknameChanged(val value: String) : Action()
        /** Set the typed name; [restoreAccessToken] is the token of the account it is set for. */
        data class Submit(val restoreAccessToken: String) : Action()
        object SubmitSuccess : Action()
        data class SubmitFailed(val failure: Failure) : Action()
    }

    sealed class Effect {
        /** The name is set: the caller goes on. */
        data class Finish(val nickname: String) : Effect()
        data class ShowError(val failure: Failure) : Effect()
    }
}

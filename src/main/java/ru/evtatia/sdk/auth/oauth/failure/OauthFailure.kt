package ru.evtatia.sdk.auth.oauth.failure

/** The screen shown when signing in through a social account failed: the person can only leave. */
interface OauthFailure {

    sealed class State {
        object Content : State()
    }

    sealed class Action {
        object Exit : Action()
    }

    sealed class Effect {
        /** The auth flow ends; the caller closes it. */
        object Exit : Effect()
    }
}

package ru.evtatia.sdk.auth.password.finish

import ru.evtatia.sdk.auth.api.ProcessType

/** The password is set: the person goes on to sign in with it. */
interface PasswordFinish {

    sealed class State {
        object Login : State()
        object Progress : State()
    }

    sealed class Action {
        object Login : Action()
        data class SendAnalyticsForScreen(val processType: ProcessType) : Action()
    }

    sealed class Effect {
        object Login : Effect()
    }
}

package ru.evtatia.sdk.auth.socialAccounts.sberId

import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.input
import ru.evtatia.sdk.march.output

/** Sign-in with Sber ID: asks first where the host gives a text for it, then opens Sber ID. */
interface SberId {

    sealed class State {
        object Empty : State()
    }

    sealed class Action {
        object Open : Action()
        object Cancel : Action()
    }

    sealed class Effect {
        object OpenSberDialog : Effect()
        object Open : Effect()
        object Finish : Effect()
    }
}

/** Open opens Sber ID, Cancel ends the sign-in. */
internal class SberIdBusinessLogic(
    private val showEffect: suspend (SberId.Effect) -> Unit,
    private val source: suspend () -> SberId.Action,
) : (SberId.State, SberId.Action) -> Out<SberId.State, SberId.Action> {

    override fun invoke(state: SberId.State, action: SberId.Action): Out<SberId.State, SberId.Action> = Out(state) {
        output {
            showEffect(
                when (action) {
                    SberId.Action.Open -> SberId.Effect.Open
                    SberId.Action.Cancel -> SberId.Effect.Finish
                }
            )
        }
        input(source)
    }
}

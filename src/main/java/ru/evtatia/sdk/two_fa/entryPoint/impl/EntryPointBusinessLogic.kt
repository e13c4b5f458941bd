/*
 * Maps each entry-point action to the next state and to blocks that show a state, emit an effect
 * or produce the next action. Only LoadFailed and Retry change the state, and only Retry asks the
 * interactor again. The processId is carried into every new state.
 */
package ru.evtatia.sdk.two_fa.entryPoint.impl

import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.input
import ru.evtatia.sdk.march.output
import ru.evtatia.sdk.two_fa.entryPoint.EntryPoint.Action
import ru.evtatia.sdk.two_fa.entryPoint.EntryPoint.Effect
import ru.evtatia.sdk.two_fa.entryPoint.EntryPoint.State

/**
 * Reducer of the entry point: a loaded session is opened, a failed load shows InitialError, from
 * which Retry loads again.
 */
class EntryPointBusinessLogic(
    private val showState: suspend (State) -> Action,
    private val showEffect: suspend (Effect) -> Unit,
    private val source: suspend () -> Action,
    private val interactor: EntryPointInteractor
) : (State, Action) -> Out<State, Action> {

    override fun invoke(state: State, action: Action): Out<State, Action> = when (action) {
        is Action.ContentLoaded -> Out(state) {
            output { showEffect(Effect.OpenSession(action.sessionType)) }
            input(source)
        }
        is Action.LoadFailed -> Out(State.InitialError(state.processId, action.failure)) {
            input { showState(this.state) }
        }
        // Retry resets to Init with the same processId and shows it. It then reloads through
        // getContent, which answers ContentLoaded or LoadFailed.
        Action.Retry -> Out(State.Init(state.processId)) {
            input { showState(this.state) }
            input { interactor.getContent(state.processId) }
        }
        Action.Close -> Out(state) {
            output { showEffect(Effect.Close) }
            input(source)
        }
    }
}

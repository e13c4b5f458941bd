/*
 * Implements the loading step as a function from the current state and action to the next state
 * and the work to run. Load reaches LoadSuccess or LoadFailed through the interactor. LoadSuccess
 * and Finish keep the state as it is, show their effect and wait on source for the next action.
 */
package ru.evtatia.sdk.auth.loading.impl

import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.Result
import ru.evtatia.sdk.auth.loading.AuthLoading
import ru.evtatia.sdk.auth.loading.AuthLoading.Action
import ru.evtatia.sdk.auth.loading.AuthLoading.Effect
import ru.evtatia.sdk.auth.loading.AuthLoading.State
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.input
import ru.evtatia.sdk.march.output

/**
 * Load shows progress and starts the process; its first step goes to the caller, a failure is shown
 * with a retry. Finish ends the flow from any state.
 */
internal class AuthLoadingBusinessLogic(
    private val showState: suspend (State) -> Action,
    private val showEffect: suspend (Effect) -> Unit,
    private val source: suspend () -> Action,
    private val interactor: AuthLoadingInteractor,
    private val config: Config,
) : (State, Action) -> Out<State, Action> {

    override fun invoke(state: State, action: Action): Out<State, Action> = when (action) {
        is Action.Load -> Out(State.Progress) {
            // Progress is shown in one input block and the process is started in a second one;
            // each yields its own next action.
            input { showState(this.state) }
            input {
                // forceLoad is passed to the interactor unchanged, and config tells it which
                // process to start.
                when (val result = interactor.startProcess(config, action.forceLoad)) {
                    is Result.Success -> Action.LoadSuccess(result.value)
                    is Result.Fail -> Action.LoadFailed(result.value)
                }
            }
        }
        is Action.LoadSuccess -> Out(state) {
            output { showEffect(Effect.ShowProcess(action.process)) }
            input(source)
        }
        is Action.LoadFailed -> Out(State.Error(action.failure)) {
            // this.state is the Error built just above; plain state would name the parameter,
            // which holds the old state.
            input { showState(this.state) }
        }
        // Finish keeps whatever state it is in, Error included, so it can end the flow from the
        // error screen.
        Action.Finish -> Out(state) {
            output { showEffect(Effect.Finish) }
            input(source)
        }
    }
}

/*
 * Drives the end of a successful process. AcquireAuthorization sets Progress and asks the
 * interactor, and its Result becomes AcquireSuccess or AcquireFailed. On success the process type
 * is logged, the process goes to the caller and the next action comes from source. On failure the
 * effect is shown and the state is shown again.
 */
package ru.evtatia.sdk.auth.finishing.success.impl

import ru.evtatia.sdk.auth.Result
import ru.evtatia.sdk.auth.finishing.success.AuthFinishingSuccess.Action
import ru.evtatia.sdk.auth.finishing.success.AuthFinishingSuccess.Effect
import ru.evtatia.sdk.auth.finishing.success.AuthFinishingSuccess.State
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.input
import ru.evtatia.sdk.march.output

/** Acquires the authorization while progress shows; success is logged and ends the flow. */
internal class AuthFinishingSuccessBusinessLogic(
    private val showState: suspend (State) -> Action,
    private val showEffect: suspend (Effect) -> Unit,
    private val source: suspend () -> Action,
    private val interactor: AuthFinishingSuccessInteractor,
    private val analyticsLogger: AuthFinishingAnalyticsLogger?,
) : (State, Action) -> Out<State, Action> {

    override fun invoke(state: State, action: Action): Out<State, Action> = when (action) {
        is Action.AcquireAuthorization -> Out(State.Progress) {
            input {
                // Result.Success carries the Process and Result.Fail the Failure; processType
                // travels with the action so that AcquireSuccess can log it.
                when (val result = interactor.acquireAuthorization(action.processId)) {
                    is Result.Success -> Action.AcquireSuccess(result.value, action.processType)
                    is Result.Fail -> Action.AcquireFailed(result.value)
                }
            }
        }
        is Action.AcquireSuccess -> Out(state) {
            output {
                // With no logger the analytics call is skipped; it runs before Finish is shown.
                analyticsLogger?.onSuccess(action.processType)
                showEffect(Effect.Finish(action.process))
            }
            input(source)
        }
        is Action.AcquireFailed -> Out(state) {
            output { showEffect(Effect.ShowFailure(action.failure)) }
            // this.state is the Out's state, here the unchanged one; the action that showState
            // returns is the next one handled.
            input { showState(this.state) }
        }
    }
}

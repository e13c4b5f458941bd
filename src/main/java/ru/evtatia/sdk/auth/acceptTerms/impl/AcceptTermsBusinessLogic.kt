/*
 * Each branch returns an Out with the next state and a block of steps: the input steps are suspend
 * calls that yield the next Action (the screen, the interactor's result or the source), and the
 * output steps are effects that yield none.
 */
package ru.evtatia.sdk.auth.acceptTerms.impl

import ru.evtatia.sdk.auth.Result
import ru.evtatia.sdk.auth.acceptTerms.AcceptTerms.Action
import ru.evtatia.sdk.auth.acceptTerms.AcceptTerms.Effect
import ru.evtatia.sdk.auth.acceptTerms.AcceptTerms.State
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.input
import ru.evtatia.sdk.march.output

/**
 * Accept shows progress while the terms are accepted; the next step goes to the caller, a failure
 * is shown and the terms can be accepted again.
 */
internal class AcceptTermsBusinessLogic(
    private val showState: suspend (State) -> Action,
    private val showEffect: suspend (Effect) -> Unit,
    private val source: suspend () -> Action,
    private val interactor: AcceptTermsInteractor,
    private val analyticsLogger: AcceptTermsAnalyticsLogger?,
) : (State, Action) -> Out<State, Action> {

    override fun invoke(state: State, action: Action): Out<State, Action> = when (action) {
        is Action.Accept -> Out(State.Progress) {
            // this.state is the Out's state, Progress here, not the parameter, so the screen is
            // drawn without the accept button while the request runs.
            input { showState(this.state) }
            input {
                // The interactor's Result becomes an Action, so the outcome comes back as
                // AcceptSuccess or AcceptFailed rather than being handled here.
                when (val result = interactor.acceptTerms(action.processId)) {
                    is Result.Success -> Action.AcceptSuccess(result.value)
                    is Result.Fail -> Action.AcceptFailed(result.value)
                }
            }
        }
        is Action.AcceptSuccess -> Out(state) {
            // The state is kept as it is, Progress after an Accept, so the button stays hidden
            // while the next step opens.
            output { showEffect(Effect.ShowNextStep(action.process)) }
            input(source)
        }
        is Action.AcceptFailed -> Out(State.Content) {
            // Going back to Content makes the showState below draw the accept button again.
            output { showEffect(Effect.ShowError(action.failure)) }
            input { showState(this.state) }
        }
        is Action.SendAnalyticsForScreen -> Out(state) {
            // With a null logger this output does nothing, and only the source gives the next
            // action.
            output { analyticsLogger?.onScreenShown(action.processType) }
            input(source)
        }
    }
}

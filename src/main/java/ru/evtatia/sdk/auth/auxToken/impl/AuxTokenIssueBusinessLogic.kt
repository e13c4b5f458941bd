/*
 * Reduces each aux token action to a next state plus jobs. An input job yields the next action,
 * and an output job only reports outward.
 */
package ru.evtatia.sdk.auth.auxToken.impl

import ru.evtatia.sdk.auth.Result
import ru.evtatia.sdk.auth.auxToken.AuxTokenIssue.Action
import ru.evtatia.sdk.auth.auxToken.AuxTokenIssue.Effect
import ru.evtatia.sdk.auth.auxToken.AuxTokenIssue.State
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.input
import ru.evtatia.sdk.march.output

/** Issues the token while progress shows; the token goes to the caller, a failure is shown. */
internal class AuxTokenIssueBusinessLogic(
    private val showState: suspend (State) -> Action,
    private val showEffect: suspend (Effect) -> Unit,
    private val source: suspend () -> Action,
    private val interactor: AuxTokenIssueInteractor,
) : (State, Action) -> Out<State, Action> {

    /**
     * The when over the sealed Action is an expression, so a new Action subclass will not compile
     * until it gets a branch here.
     */
    override fun invoke(state: State, action: Action): Out<State, Action> = when (action) {
        is Action.IssueAuxToken -> Out(State.IssuingToken) {
            // this.state is IssuingToken, the state of the Out being built, so the view shows
            // loading while the call below runs.
            input { showState(this.state) }
            input {
                // Maps the Result to one of the two result actions, which then pass through invoke
                // again.
                when (val result = interactor.issueAuxToken(action.accessToken, action.scopes, action.authCenterClientId)) {
                    is Result.Success -> Action.AuxTokenIssued(result.value)
                    is Result.Fail -> Action.AuxTokenIssueFailed(result.value)
                }
            }
        }
        is Action.AuxTokenIssued -> Out(state) {
            // Success leaves the state as it is, reports the token, and then waits on source for
            // the next action.
            output { showEffect(Effect.AuxTokenIssued(action.token)) }
            input(source)
        }
        is Action.AuxTokenIssueFailed -> Out(State.LoadingAuxAuthorizationInfo) {
            // Failure returns the state to LoadingAuxAuthorizationInfo, so the button stops
            // loading, and the failure goes out as an effect for the view to show.
            output { showEffect(Effect.AuxTokenIssueFailed(action.failure)) }
            input { showState(this.state) }
        }
    }
}

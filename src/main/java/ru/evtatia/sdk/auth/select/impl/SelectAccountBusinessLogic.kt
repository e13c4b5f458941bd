/*
 * Reduces the account choice screen. Selecting or creating an account goes through send, which
 * shows Progress while the interactor call runs and turns its Result into Done or Failed. Those
 * two go back to Content and send the next step or the failure as an effect. Expiry, restart and
 * analytics keep the state and wait on source.
 */
package ru.evtatia.sdk.auth.select.impl

import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.Result
import ru.evtatia.sdk.auth.select.SelectAccount.Action
import ru.evtatia.sdk.auth.select.SelectAccount.Effect
import ru.evtatia.sdk.auth.select.SelectAccount.State
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.input
import ru.evtatia.sdk.march.output

/**
 * Picking an account of an expired process shows the expire dialog instead of asking the server.
 * While a choice is sent, progress shows; its answer is the next step or a failure notice.
 */
internal class SelectAccountBusinessLogic(
    private val showState: suspend (State) -> Action,
    private val showEffect: suspend (Effect) -> Unit,
    private val source: suspend () -> Action,
    private val interactor: SelectAccountInteractor,
    private val analyticsLogger: SelectAccountAnalyticsLogger?,
) : (State, Action) -> Out<State, Action> {

    /**
     * A process counts as expired when time is set and is not after now. A time equal to now is
     * expired. A null time never expires and goes straight to the server.
     */
    override fun invoke(state: State, action: Action): Out<State, Action> = when (action) {
        is Action.SelectAccount -> if (action.time != null && !action.time.isAfter(OffsetDateTime.now())) {
            // The state is kept and the dialog is only an effect, so the list stays as it was.
            Out(state) {
                output { showEffect(Effect.ShowExpireDialog) }
                input(source)
            }
        } else {
            send { interactor.selectAccount(action.processId, action.id) }
        }
        is Action.CreateNewAccount -> send {
            interactor.createNewAccount(action.processId, action.login, action.isNewAccount)
        }
        is Action.Done -> Out(State.Content) {
            // Content is restored before the effect, so the list is usable again after the next
            // step returns.
            output { showEffect(Effect.ShowNextStep(action.process)) }
            input { showState(this.state) }
        }
        is Action.Failed -> Out(State.Content) {
            output { showEffect(Effect.ShowFailure(action.failure)) }
            input { showState(this.state) }
        }
        // Restart is passed to the caller as an effect; no interactor call is made.
        Action.RestartProcess -> Out(state) {
            output { showEffect(Effect.RestartProcess) }
            input(source)
        }
        is Action.SendAnalyticsForScreen -> Out(state) {
            // With no logger nothing is logged, but the screen still waits for its next action.
            output { analyticsLogger?.onScreenShown(action.processType) }
            input(source)
        }
    }

    /**
     * This is the shared path for selecting and creating an account. The first input draws
     * Progress; the second maps Success to Done and Fail to Failed.
     */
    private fun send(call: suspend () -> Result<ru.evtatia.sdk.auth.Process>): Out<State, Action> = Out(State.Progress) {
        input { showState(this.state) }
        input {
            when (val result = call()) {
                is Result.Success -> Action.Done(result.value)
                is Result.Fail -> Action.Failed(result.value)
            }
        }
    }
}

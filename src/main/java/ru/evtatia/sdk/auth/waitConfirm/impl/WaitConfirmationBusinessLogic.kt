/*
 * Handles the wait sheet's one action: Close keeps the state, sends the Close effect and asks the
 * source for the next action.
 */
package ru.evtatia.sdk.auth.waitConfirm.impl

import ru.evtatia.sdk.auth.waitConfirm.WaitConfirmation
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.input
import ru.evtatia.sdk.march.output

/** Close closes the sheet; the state (the estimation) never changes. */
internal class WaitConfirmationBusinessLogic(
    private val showEffect: suspend (WaitConfirmation.Effect) -> Unit,
    private val source: suspend () -> WaitConfirmation.Action,
) : (WaitConfirmation.State, WaitConfirmation.Action) -> Out<WaitConfirmation.State, WaitConfirmation.Action> {

    override fun invoke(state: WaitConfirmation.State, action: WaitConfirmation.Action) = when (action) {
        // The same state object goes back, so the estimation the sheet counts down to stays as it
        // was.
        WaitConfirmation.Action.Close -> Out(state) {
            output { showEffect(WaitConfirmation.Effect.Close) }
            input(source)
        }
    }
}

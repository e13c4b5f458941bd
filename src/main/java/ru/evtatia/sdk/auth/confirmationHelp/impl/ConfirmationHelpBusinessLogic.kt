/*
 * Reduces the single help action to an effect that opens the support page, leaving the state
 * untouched.
 */
package ru.evtatia.sdk.auth.confirmationHelp.impl

import ru.evtatia.sdk.auth.confirmationHelp.ConfirmationHelp
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.input
import ru.evtatia.sdk.march.output

/** ShowSupport asks the view to open the support page and waits for the next action. */
internal class ConfirmationHelpBusinessLogic(
    private val showEffect: suspend (ConfirmationHelp.Effect) -> Unit,
    private val source: suspend () -> ConfirmationHelp.Action,
) : (ConfirmationHelp.State, ConfirmationHelp.Action) -> Out<ConfirmationHelp.State, ConfirmationHelp.Action> {

    /**
     * Only one action exists, so the when has one branch and the state passed in is returned
     * unchanged.
     */
    override fun invoke(state: ConfirmationHelp.State, action: ConfirmationHelp.Action) = when (action) {
        ConfirmationHelp.Action.ShowSupport -> Out(state) {
            // The effect is emitted first, then source suspends until the view sends the next
            // action.
            output { showEffect(ConfirmationHelp.Effect.ShowSupport) }
            input(source)
        }
    }
}

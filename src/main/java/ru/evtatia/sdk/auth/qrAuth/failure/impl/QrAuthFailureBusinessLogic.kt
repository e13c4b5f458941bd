/*
 * Reduces the QR failure screen. Its only action, RetryScan, keeps the state, sends the RetryScan
 * effect to the caller and then waits for the next action from source.
 */
package ru.evtatia.sdk.auth.qrAuth.failure.impl

import ru.evtatia.sdk.auth.qrAuth.failure.QrAuthFailureContract.Action
import ru.evtatia.sdk.auth.qrAuth.failure.QrAuthFailureContract.Effect
import ru.evtatia.sdk.auth.qrAuth.failure.QrAuthFailureContract.State
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.input
import ru.evtatia.sdk.march.output

/** RetryScan asks the caller to open the scanner again. */
internal class QrAuthFailureBusinessLogic(
    private val showEffect: suspend (Effect) -> Unit,
    private val source: suspend () -> Action,
) : (State, Action) -> Out<State, Action> {

    override fun invoke(state: State, action: Action): Out<State, Action> = when (action) {
        Action.RetryScan -> Out(state) {
            output { showEffect(Effect.RetryScan) }
            // The next action comes from source, not from showState, so the screen is not drawn
            // again here.
            input(source)
        }
    }
}

/*
 * Reduces the screen that lets another device sign in through a QR code. LoadInfo and Accept each
 * return a state to draw along with a server call through the interactor. The call's Result then
 * comes back as a follow-up action: InfoLoaded or InfoFailed, Accepted or AcceptFailed. Accepted
 * and Deny keep the state, send an effect and wait on source.
 */
package ru.evtatia.sdk.auth.qrAuth.info.impl

import ru.evtatia.sdk.auth.Result
import ru.evtatia.sdk.auth.qrAuth.info.QrAuthInfo.Action
import ru.evtatia.sdk.auth.qrAuth.info.QrAuthInfo.Effect
import ru.evtatia.sdk.auth.qrAuth.info.QrAuthInfo.State
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.input
import ru.evtatia.sdk.march.output

/**
 * Loads what asks for the sign-in, then accepts or denies it. A failed accept keeps the info on
 * screen so it can be accepted again; Deny ends the screen without asking the server.
 */
internal class QrAuthInfoBusinessLogic(
    private val showState: suspend (State) -> Action,
    private val showEffect: suspend (Effect) -> Unit,
    private val source: suspend () -> Action,
    private val interactor: QrAuthInfoInteractor,
) : (State, Action) -> Out<State, Action> {

    /**
     * Each branch builds a fresh state from the action and reads the previous state only through
     * infoOf or by keeping it as it is.
     */
    override fun invoke(state: State, action: Action): Out<State, Action> = when (action) {
        is Action.LoadInfo -> Out(State.Loading) {
            input { showState(this.state) }
            // Two inputs are set: one draws Loading and returns the view's action, the other
            // returns InfoLoaded or InfoFailed from the interactor's answer.
            input {
                when (val result = interactor.getInfo(action.processId)) {
                    is Result.Success -> Action.InfoLoaded(result.value)
                    is Result.Fail -> Action.InfoFailed(result.value)
                }
            }
        }
        is Action.InfoLoaded -> Out(State.Content(action.info)) { input { showState(this.state) } }
        is Action.InfoFailed -> Out(State.ErrorInfo(action.failure)) { input { showState(this.state) } }
        is Action.Accept -> Out(State.Content(infoOf(state), accepting = true)) {
            // The info is kept and accepting is set to true, so the button spins while the accept
            // call runs.
            input { showState(this.state) }
            input {
                when (val result = interactor.accept(action.processId)) {
                    is Result.Success -> Action.Accepted
                    is Result.Fail -> Action.AcceptFailed(result.value)
                }
            }
        }
        // Accepted keeps the state and waits on source rather than showState, so nothing is drawn
        // again once the effect goes out.
        Action.Accepted -> Out(state) {
            output { showEffect(Effect.Accepted) }
            input(source)
        }
        is Action.AcceptFailed -> Out(State.ErrorAccept(infoOf(state), action.failure)) { input { showState(this.state) } }
        // Deny makes no interactor call; it only sends Denied.
        Action.Deny -> Out(state) {
            output { showEffect(Effect.Denied) }
            input(source)
        }
    }

    /**
     * Only Content and ErrorAccept carry info. Any other state gives "", so an Accept during
     * Loading or ErrorInfo shows Content("", accepting = true).
     */
    private fun infoOf(state: State): String = when (state) {
        is State.Content -> state.info
        is State.ErrorAccept -> state.info
        else -> ""
    }
}

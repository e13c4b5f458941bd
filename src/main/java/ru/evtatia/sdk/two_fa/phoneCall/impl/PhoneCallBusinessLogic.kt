/*
 * Reduces phone-call actions by dispatching first on the current state and then on the action.
 * Each state accepts its own set of actions and hands the rest to waitForView. A transition builds
 * the new state from the old one, carrying processId, session and nextSessionType along. The
 * chosen handler is given this class and the block's receiver, so it can reach showState,
 * showEffect, source and interactor. Where a Handle* call may answer null, `?: source()` turns
 * that into waiting for the view.
 */
package ru.evtatia.sdk.two_fa.phoneCall.impl

import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.input
import ru.evtatia.sdk.march.output
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall.Action
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall.Effect
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall.State

/**
 * Reducer of the phone-call screen, joining the Handle* and init/content/error handlers of this
 * package. A handler that answers null leaves the next action to the view ([source]).
 */
internal class PhoneCallBusinessLogic(
    val showState: suspend (State) -> Action,
    val showEffect: suspend (Effect) -> Unit,
    val source: suspend () -> Action,
    val interactor: PhoneCallInteractor
) : (State, Action) -> Out<State, Action> {

    override fun invoke(state: State, action: Action): Out<State, Action> = when (state) {
        is State.Init -> handleInit(state, action)
        is State.Content -> handleContent(state, action)
        is State.Confirm -> handleConfirm(state, action)
        is State.Error -> handleError(state, action)
    }

    /**
     * Covers actions a state does not handle: the state is kept and the next action comes only
     * from the view.
     */
    private fun waitForView(state: State): Out<State, Action> = Out(state) { input(source) }

    /**
     * In Init only a started session leaves the state. A technical failure stays in Init and shows
     * the failure, so another attempt must come from the view.
     */
    private fun handleInit(state: State.Init, action: Action): Out<State, Action> = when (action) {
        is Action.SessionStarted -> Out.invoke<State.Content, Action>(State.Content(state.processId, action.session, action.nextSessionType)) {
            input { initShowContentState(this@PhoneCallBusinessLogic, this) }
        }
        is Action.TechnicalFail -> Out(state) {
            output { showEffect(Effect.ShowFailure(action.failure)) }
            input(source)
        }
        else -> waitForView(state)
    }

    private fun handleContent(state: State.Content, action: Action): Out<State, Action> = when (action) {
        is Action.CodeChanged -> Out(state) {
            input { HandleContentCheckCode(this@PhoneCallBusinessLogic, action, state)() ?: source() }
        }
        Action.ShowContent -> Out.invoke<State.Content, Action>(state) {
            input { HandleContentShowContentState(this@PhoneCallBusinessLogic, this)() ?: source() }
        }
        is Action.ConfirmCode -> Out.invoke<State.Confirm, Action>(State.Confirm(state.processId, state.session, state.nextSessionType)) {
            input { HandleContentShowConfirmState(this@PhoneCallBusinessLogic, this)() ?: source() }
            input { HandleContentConfirmCode(this@PhoneCallBusinessLogic, state, action)() ?: source() }
        }
        Action.StartAuthSession -> Out.invoke<State.Init, Action>(State.Init(state.processId)) {
            input { HandleContentShowInitState(this@PhoneCallBusinessLogic, this)() ?: source() }
            input { HandleContentStartAuthSession(this@PhoneCallBusinessLogic, state)() ?: source() }
        }
        Action.NextSessionOption -> Out(state) { input { contentNextSessionOption(this@PhoneCallBusinessLogic, state) } }
        Action.OpenNextSession -> Out(state) {
            output { contentOpenNextSessionEffect(this@PhoneCallBusinessLogic, state) }
            input(source)
        }
        else -> waitForView(state)
    }

    private fun handleConfirm(state: State.Confirm, action: Action): Out<State, Action> = when (action) {
        is Action.WrongCode -> Out.invoke<State.Content, Action>(State.Content(state.processId, action.session, state.nextSessionType)) {
            input { HandleConfirmShowContentState(this@PhoneCallBusinessLogic, this)() ?: source() }
        }
        is Action.ConfirmFailed -> Out.invoke<State.Error, Action>(State.Error(state.processId, action.session, state.nextSessionType)) {
            input { HandleConfirmShowErrorState(this@PhoneCallBusinessLogic, this)() }
        }
        is Action.TechnicalFail -> Out.invoke<State.Content, Action>(State.Content(state.processId, state.session, state.nextSessionType)) {
            output { HandleConfirmShowTechnicalFailEffect(this@PhoneCallBusinessLogic, action)() }
            input { HandleConfirmShowContentState(this@PhoneCallBusinessLogic, this)() ?: source() }
        }
        else -> waitForView(state)
    }

    /**
     * Error mirrors Content with the error* functions, but has no ConfirmCode branch. ShowContent
     * moves to Content with the same session.
     */
    private fun handleError(state: State.Error, action: Action): Out<State, Action> = when (action) {
        is Action.CodeChanged -> Out(state) { input { errorCheckCode(this@PhoneCallBusinessLogic, action, state) } }
        Action.ShowContent -> Out.invoke<State.Content, Action>(State.Content(state.processId, state.session, state.nextSessionType)) {
            input { errorShowContentState(this@PhoneCallBusinessLogic, this) }
        }
        Action.StartAuthSession -> Out.invoke<State.Init, Action>(State.Init(state.processId)) {
            input { errorShowInitState(this@PhoneCallBusinessLogic, this) }
            input { errorStartAuthSession(this@PhoneCallBusinessLogic, state) }
        }
        Action.NextSessionOption -> Out(state) { input { errorNextSessionOption(this@PhoneCallBusinessLogic, state) } }
        Action.OpenNextSession -> Out(state) {
            output { errorOpenNextSessionEffect(this@PhoneCallBusinessLogic, state) }
            input(source)
        }
        else -> waitForView(state)
    }
}

/*
 * Reducer for the authentication finishing failure screen, called with the current state and an
 * incoming action. Every action leaves the state unchanged and returns an Out. That Out emits the
 * matching effect through showEffect and then reads the next action through source. Both functions
 * are injected, so the runtime controls how effects reach the UI and where actions come from.
 */
package ru.evtatia.sdk.auth.finishing.failure.impl

import ru.evtatia.sdk.auth.finishing.failure.AuthFinishingFailure
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.input
import ru.evtatia.sdk.march.output

/**
 * Implements the function type the march runtime expects, so an instance can be passed wherever a
 * (State, Action) -> Out reducer is needed.
 */
class AuthFinishingFailureBusinessLogic(
    private val showEffect: suspend (AuthFinishingFailure.Effect) -> Unit,
    private val source: suspend () -> AuthFinishingFailure.Action
) : (AuthFinishingFailure.State, AuthFinishingFailure.Action) -> Out<AuthFinishingFailure.State, AuthFinishingFailure.Action> {

    override fun invoke(
        state: AuthFinishingFailure.State,
        action: AuthFinishingFailure.Action
    ): Out<AuthFinishingFailure.State, AuthFinishingFailure.Action> {
        // Content is the only state handled, so every action is routed through handleContentState.
        return when(state) {
            is AuthFinishingFailure.State.Content -> handleContentState(state, action)
        }
    }

    private fun handleContentState(state: AuthFinishingFailure.State.Content, action: AuthFinishingFailure.Action): Out<AuthFinishingFailure.State, AuthFinishingFailure.Action> {
        // Each action maps to the Effect with the same name, for example OpenEmail to
        // Effect.OpenEmail. The Out always carries the unchanged Content state, so
        // showSupportButton is kept. Any new action needs its own branch here.
        return when(action) {
            AuthFinishingFailure.Action.Confirm -> Out(state) {
                output { showEffect(AuthFinishingFailure.Effect.Confirm) }
                // Without input(source) the runtime would receive no instruction to read the next
                // action after this effect.
                input(source)
            }
            AuthFinishingFailure.Action.OpenContacts -> Out(state) {
                output { showEffect(AuthFinishingFailure.Effect.OpenContacts) }
                input(source)
            }
            AuthFinishingFailure.Action.OpenEmail -> Out(state) {
                output { showEffect(AuthFinishingFailure.Effect.OpenEmail) }
                input(source)
            }
            AuthFinishingFailure.Action.OpenPhone -> Out(state) {
                output { showEffect(AuthFinishingFailure.Effect.OpenPhone) }
                input(source)
            }
        }
    }
}

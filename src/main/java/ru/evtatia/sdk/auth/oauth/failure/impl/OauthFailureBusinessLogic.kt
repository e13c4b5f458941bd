/*
 * Reducer of the social sign-in failure screen. It has one state and one action, so the state
 * never changes.
 */
package ru.evtatia.sdk.auth.oauth.failure.impl

import ru.evtatia.sdk.auth.oauth.failure.OauthFailure
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.input
import ru.evtatia.sdk.march.output

/** Exit hands the Exit effect to the caller and waits for the next action. */
internal class OauthFailureBusinessLogic(
    private val showEffect: suspend (OauthFailure.Effect) -> Unit,
    private val source: suspend () -> OauthFailure.Action,
) : (OauthFailure.State, OauthFailure.Action) -> Out<OauthFailure.State, OauthFailure.Action> {

    /**
     * The when is exhaustive over the single action, and the state is passed through unchanged.
     */
    override fun invoke(state: OauthFailure.State, action: OauthFailure.Action) = when (action) {
        OauthFailure.Action.Exit -> Out(state) {
            output { showEffect(OauthFailure.Effect.Exit) }
            input(source)
        }
    }
}

/*
 * Defines what the aux token state machine passes around. States are what the view shows, actions
 * are what comes into the logic, and effects are one-off reports to the caller.
 */
package ru.evtatia.sdk.auth.auxToken

import ru.evtatia.sdk.auth.auxAuthorization.model.AuxToken
import ru.evtatia.sdk.auth.auxAuthorization.model.AuxTokenScope
import ru.evtatia.sdk.auth.model.Failure

/** Issues an aux token of the signed-in account for another client, once the person allows it. */
interface AuxTokenIssue {

    /**
     * IssuingToken marks a request in flight. A failed issue falls back to
     * LoadingAuxAuthorizationInfo.
     */
    sealed class State {
        object LoadingAuxAuthorizationInfo : State()
        object IssuingToken : State()
    }

    sealed class Action {
        /**
         * Carries everything the interactor needs, so the logic keeps no data between actions.
         */
        data class IssueAuxToken(
            val accessToken: String,
            val scopes: List<AuxTokenScope>,
            val authCenterClientId: String,
        ) : Action()
        /**
         * The two result actions are produced by the logic itself after the interactor call and
         * fed back into invoke.
         */
        data class AuxTokenIssued(val token: AuxToken) : Action()
        data class AuxTokenIssueFailed(val failure: Failure) : Action()
    }

    /**
     * Effects mirror the result actions but go out to the caller instead of back into the logic.
     */
    sealed class Effect {
        data class AuxTokenIssued(val token: AuxToken) : Effect()
        data class AuxTokenIssueFailed(val failure: Failure) : Effect()
    }
}

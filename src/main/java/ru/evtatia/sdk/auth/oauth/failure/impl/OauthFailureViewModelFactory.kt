/*
 * Builds the OAuth failure view model for any requested class by casting a RuntimeViewModel to T.
 * The first lambda starts from the Content state and calls showState on input. The second lambda
 * builds OauthFailureBusinessLogic from showEffect and source.
 */
package ru.evtatia.sdk.auth.oauth.failure.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import ru.evtatia.sdk.auth.oauth.failure.OauthFailure
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.input

internal class OauthFailureViewModelFactory : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(
        modelClass: Class<T>,
    ) = RuntimeViewModel<OauthFailure.State, OauthFailure.Action, OauthFailure.Effect>(
        FEATURE_NAME,
        {
            Out(OauthFailure.State.Content) {
                input { showState(state) }
            }
        },
        {
            OauthFailureBusinessLogic(
                showEffect,
                source,
            )
        },
    ) as T

    companion object {
        /**
         * Passed as the first argument of every RuntimeViewModel this factory creates.
         */
        private const val FEATURE_NAME = "OauthFailure"
    }
}

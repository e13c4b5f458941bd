/*
 * Builds the failure screen's RuntimeViewModel under a fixed feature name. The first lambda
 * creates the initial Out with a Content state built from showSupportButton, then shows it and
 * waits for input. The second lambda wires the reducer to showEffect and source from its receiver.
 */
package ru.evtatia.sdk.auth.finishing.failure.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.evtatia.sdk.auth.finishing.failure.AuthFinishingFailure
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.input

class AuthFinishingFailureViewModelFactory(
    private val showSupportButton: Boolean,
) : ViewModelProvider.Factory {

    /**
     * The unchecked cast is needed because create always returns a RuntimeViewModel whatever
     * modelClass is requested.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return RuntimeViewModel(
            FEATURE_AUTH_FINISH_FAILURE,
            {
                Out(AuthFinishingFailure.State.Content(showSupportButton)) {
                    // Render the initial state and wait for the first action
                    input { showState(state) }
                }
            },
            {
                // showEffect and source come from the lambda's receiver, not from the factory.
                AuthFinishingFailureBusinessLogic(
                    showEffect,
                    source
                )
            }
        ) as T
    }

    companion object {
        /**
         * Feature name passed as the first argument to RuntimeViewModel.
         */
        private const val FEATURE_AUTH_FINISH_FAILURE = "AuthFinishingFailure"
    }
}

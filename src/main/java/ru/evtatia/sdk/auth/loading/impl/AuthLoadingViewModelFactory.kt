/*
 * Builds the AuthLoading screen's RuntimeViewModel. It starts in the Progress state and passes the
 * runtime's showState, showEffect and source, together with the interactor and config, to
 * AuthLoadingBusinessLogic.
 */
package ru.evtatia.sdk.auth.loading.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.loading.AuthLoading
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.input

internal class AuthLoadingViewModelFactory(
    private val interactor: AuthLoadingInteractor,
    private val config: Config
) : ViewModelProvider.Factory {

    /**
     * modelClass is never read, so the same RuntimeViewModel is returned and cast to whatever T is
     * requested.
     */
    @Suppress("UNCHECKED_CAST", "CheckResult")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        RuntimeViewModel(
            FEATURE_AUTH_LOADING,
            {
                // The first output is the Progress state, and its input block passes that state to
                // showState.
                Out(AuthLoading.State.Progress) {
                    input { showState(state) }
                }
            },
            {
                AuthLoadingBusinessLogic(
                    showState,
                    showEffect,
                    source,
                    interactor,
                    config,
                )
            },
        ) as T

    companion object {
        private const val FEATURE_AUTH_LOADING = "AuthLoading"
    }
}

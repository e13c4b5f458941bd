/*
 * Builds the accept terms runtime view model for the Android provider, starting it in the Content
 * state and wiring its state, effect and action source into the business logic with the interactor
 * and optional analytics logger.
 */
package ru.evtatia.sdk.auth.acceptTerms.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.evtatia.sdk.auth.acceptTerms.AcceptTerms
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.input

class AcceptTermsViewModelFactory(
    private val interactor: AcceptTermsInteractor,
    private val analyticsLogger: AcceptTermsAnalyticsLogger?,
) : ViewModelProvider.Factory {

    companion object {
        private const val FEATURE = "AcceptTerms"
    }

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The result is cast to T regardless of modelClass, so callers must request this view
        // model type.
        @Suppress("UNCHECKED_CAST")
        return RuntimeViewModel(
            featureName = FEATURE,
            bootstrapper = { dependencies ->
                Out(AcceptTerms.State.Content) {
                    input { dependencies.showState(state) }
                }
            },
            businessLogicFactory = {
                AcceptTermsBusinessLogic(
                    it.showState,
                    it.showEffect,
                    it.source,
                    interactor,
                    analyticsLogger,
                )
            }
        ) as T
    }
}

/*
 * Builds the view model for the auth-finishing success screen: the factory keeps the interactor
 * and optional analytics logger, and create hands them to RuntimeViewModel with a feature name, an
 * initial Progress output and a business logic builder.
 */
package ru.evtatia.sdk.auth.finishing.success.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.evtatia.sdk.auth.finishing.success.AuthFinishingSuccess
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.input

internal class AuthFinishingSuccessViewModelFactory(
    private val interactor: AuthFinishingSuccessInteractor,
    private val analyticsLogger: AuthFinishingAnalyticsLogger?
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return RuntimeViewModel(
            FEATURE,
            {
                // The first output is Progress, and its input block passes that state to
                // showState.
                Out(AuthFinishingSuccess.State.Progress) {
                    input { showState(state) }
                }
            },
            {
                // analyticsLogger may be null and is passed on unchanged.
                AuthFinishingSuccessBusinessLogic(
                    showState,
                    showEffect,
                    source,
                    interactor,
                    analyticsLogger
                )
            }
        ) as T
    }

    companion object {
        /**
         * Feature name given as the first argument of RuntimeViewModel.
         */
        private const val FEATURE = "AuthFinishingSuccess"
    }
}

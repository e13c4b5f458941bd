/*
 * Builds the view model for the aux token issue feature. It creates a RuntimeViewModel with the
 * feature name, an initial Out in the LoadingAuxAuthorizationInfo state whose input shows the
 * current state, and business logic built around the interactor.
 */
package ru.evtatia.sdk.auth.auxToken.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.evtatia.sdk.auth.auxToken.AuxTokenIssue
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.input

internal class AuxTokenIssueViewModelFactory(private val interactor: AuxTokenIssueInteractor) :
    ViewModelProvider.Factory {

    companion object {
        private const val FEATURE_NAME = "AuxTokenIssue"
    }

    /**
     * modelClass is not checked, so the unchecked cast holds only when the caller asks for a
     * RuntimeViewModel type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return RuntimeViewModel(
            FEATURE_NAME,
            {
                Out(AuxTokenIssue.State.LoadingAuxAuthorizationInfo) {
                    input { showState(state) }
                }
            },
            { AuxTokenIssueBusinessLogic(showState, showEffect, source, interactor) },
        ) as T
    }
}

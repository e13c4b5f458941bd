/*
 * Builds the view model for the ConfirmationHelp feature: it starts in the Content state, forwards
 * state to the view through showState, and hands the effect sink and source from the dependencies
 * to ConfirmationHelpBusinessLogic.
 */
package ru.evtatia.sdk.auth.confirmationHelp.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.evtatia.sdk.auth.confirmationHelp.ConfirmationHelp
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.input

class ConfirmationHelpViewModelFactory : ViewModelProvider.Factory {

    /**
     * create ignores modelClass and always returns a RuntimeViewModel cast to T, so asking for any
     * other class fails only where the result is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return RuntimeViewModel(
            FEATURE_NAME,
            { deps ->
                Out(
                    ConfirmationHelp.State.Content
                ) {
                    input { deps.showState(state) }
                }
            },
            { dependencies ->
                ConfirmationHelpBusinessLogic(
                    dependencies.showEffect,
                    dependencies.source
                )
            }
        ) as T
    }

    companion object {
        private const val FEATURE_NAME = "ConfirmationHelp"
    }
}

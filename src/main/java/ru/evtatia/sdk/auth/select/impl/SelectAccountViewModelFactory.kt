/*
 * Builds the select-account screen's view model. It wires a RuntimeViewModel to an initial Content
 * state and to SelectAccountBusinessLogic, which gets the runtime's showState, showEffect and
 * source along with the interactor and the analytics logger.
 */
package ru.evtatia.sdk.auth.select.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.evtatia.sdk.auth.select.SelectAccount
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.input

/**
 * Factory to create a [RuntimeViewModel]
 */
internal class SelectAccountViewModelFactory(
    private val interactor: SelectAccountInteractor,
    private val analyticsLogger: SelectAccountAnalyticsLogger?
) : ViewModelProvider.Factory {

    @Suppress("ReturnCount")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val runtime = RuntimeViewModel(
            FEATURE_SELECT_ACCOUNT,
            {
                Out(SelectAccount.State.Content) {
                    // Emit the initial state as the first input
                    input { showState(state) }
                }
            },
            {
                // This second lambda builds the logic that handles later inputs; analyticsLogger
                // may be null and is passed on unchanged.
                SelectAccountBusinessLogic(
                    showState,
                    showEffect,
                    source,
                    interactor,
                    analyticsLogger
                )
            }
        )


        // modelClass is never consulted, so every request yields this runtime, cast to T without a
        // runtime check.
        @Suppress("UNCHECKED_CAST") return runtime as T
    }

    companion object {
        private const val FEATURE_SELECT_ACCOUNT = "SelectAccount"
    }
}

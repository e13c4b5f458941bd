package ru.evtatia.sdk.auth.waitConfirm.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.waitConfirm.WaitConfirmation
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.input

/**
 * The estimation is fixed at construction and seeds the initial state.
 */
internal class WaitConfirmationViewModelFactory(private val estimation: OffsetDateTime) :
    ViewModelProvider.Factory {

    companion object {
        /**
         * Also starts the ViewModel store key, which adds the estimation, so a new estimation gets
         * its own model.
         */
        const val FEATURE_NAME = "WaitConfirmation"
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        RuntimeViewModel(
            featureName = FEATURE_NAME,
            bootstrapper = {
                Out.invoke(WaitConfirmation.State.Content(estimation)) {
                    // Renders the initial state before any action is processed.
                    input { it.showState(state) }
                }
            },
            businessLogicFactory = {
                WaitConfirmationBusinessLogic(it.showEffect, it.source)
            }
        ) as T
}

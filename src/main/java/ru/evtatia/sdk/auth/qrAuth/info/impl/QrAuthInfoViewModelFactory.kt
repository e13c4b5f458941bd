/*
 * Supplies a ViewModelProvider.Factory that builds the QrAuthInfo feature's RuntimeViewModel. The
 * view model starts in the Loading state and is driven by QrAuthInfoBusinessLogic, which receives
 * the injected interactor.
 */
package ru.evtatia.sdk.auth.qrAuth.info.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.evtatia.sdk.auth.qrAuth.info.QrAuthInfo
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.input

internal class QrAuthInfoViewModelFactory(
    private val interactor: QrAuthInfoInteractor
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The requested modelClass is ignored. This RuntimeViewModel is always returned and cast
        // to T, so callers must ask for a type it can be assigned to.
        return RuntimeViewModel<QrAuthInfo.State, QrAuthInfo.Action, QrAuthInfo.Effect>(FEATURE_NAME,
            {
                Out(QrAuthInfo.State.Loading) {
                    // Show the initial state and wait for the first action
                    input { showState(state) }
                }
            },
            {
                // showState, showEffect and source come from the lambda's receiver, so the
                // business logic shares them with the view model.
                QrAuthInfoBusinessLogic(
                    showState,
                    showEffect,
                    source,
                    interactor
                )
            }) as T
    }

    companion object {
        private const val FEATURE_NAME = "QrAuthInfo"
    }
}

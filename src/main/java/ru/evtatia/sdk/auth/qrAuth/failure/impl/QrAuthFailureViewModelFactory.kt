/*
 * Creates the view model for the QR auth failure feature. It is a RuntimeViewModel keyed by a
 * feature name and started in the Content state. Its business logic is a
 * QrAuthFailureBusinessLogic built from the showEffect and source provided inside the factory
 * lambda.
 */
package ru.evtatia.sdk.auth.qrAuth.failure.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.evtatia.sdk.auth.qrAuth.failure.QrAuthFailureContract
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.input

class QrAuthFailureViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val model = RuntimeViewModel<QrAuthFailureContract.State, QrAuthFailureContract.Action, QrAuthFailureContract.Effect>(
            FEATURE_QR_AUTH_FAILURE,
            { Out(QrAuthFailureContract.State.Content) { input { showState(state) } } },
            {
                QrAuthFailureBusinessLogic(
                    showEffect = showEffect,
                    source = source
                )
            }
        )

        // modelClass is never checked, so this factory returns the same RuntimeViewModel type for
        // any class that is asked for.
        @Suppress("UNCHECKED_CAST")
        return model as T
    }

    companion object {
        private const val FEATURE_QR_AUTH_FAILURE = "QrAuthFailure"
    }
}

/*
 * Builds the RuntimeViewModel for the QrAuthSuccess feature when a ViewModelProvider asks for one.
 * create hands over two lambdas: one builds an Out that starts in State.Content and routes input
 * through QrAuthInputLambda, the other builds QrAuthSuccessBusinessLogic from the dependencies'
 * showEffect and source.
 */
package ru.evtatia.sdk.auth.qrAuth.success.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.evtatia.sdk.auth.qrAuth.success.QrAuthSuccess
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.RuntimeViewModelDependencies
import ru.evtatia.sdk.march.input

internal class QrAuthSuccessViewModelFactory : ViewModelProvider.Factory {

    private fun RuntimeViewModelDependencies<QrAuthSuccess.State, QrAuthSuccess.Action, QrAuthSuccess.Effect>.createInitialState(): QrAuthSuccess.State = QrAuthSuccess.State.Content

    private fun RuntimeViewModelDependencies<QrAuthSuccess.State, QrAuthSuccess.Action, QrAuthSuccess.Effect>.createBusinessLogic() = QrAuthSuccessBusinessLogic(
        showEffect = showEffect,
        source = source
    )

    private fun RuntimeViewModelDependencies<QrAuthSuccess.State, QrAuthSuccess.Action, QrAuthSuccess.Effect>.createOut(): Out<QrAuthSuccess.State, QrAuthSuccess.Action> = Out(
        initialState = createInitialState(),
        block = {
            input(QrAuthInputLambda(this@createOut, this))
        }
    )

    /**
     * modelClass is not consulted, and a RuntimeViewModel is returned for every request through an
     * unchecked cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        RuntimeViewModel(
            FEATURE_NAME,
            { createOut() },
            { createBusinessLogic() }
        ) as T

    companion object {
        /**
         * Passed as the first RuntimeViewModel argument.
         */
        private const val FEATURE_NAME = "QrAuthSuccess"
    }
}

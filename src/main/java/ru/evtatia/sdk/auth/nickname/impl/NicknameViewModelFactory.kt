/*
 * Builds the view model for the nickname screen. `create` ignores the requested class and always
 * returns a `RuntimeViewModel`. Its initialization step only shows the starting `Content` state.
 * Its business logic is a `NicknameBusinessLogic` that gets the runtime's `showState`,
 * `showEffect` and `source`, plus the injected interactor and the optional analytics logger.
 */
package ru.evtatia.sdk.auth.nickname.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.evtatia.sdk.auth.nickname.Nickname
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.input

internal class NicknameViewModelFactory(
    private val interactor: NicknameInteractor,
    private val analyticsLogger: NicknameAnalyticsLogger?
) : ViewModelProvider.Factory {

    companion object {
        /**
         * Feature name passed to the runtime for this screen.
         */
        private const val FEATURE_SET_NICKNAME = "SetNickname"
    }

    /**
     * The cast is unchecked because `modelClass` is never consulted, so callers must request a
     * type that `RuntimeViewModel` satisfies.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return RuntimeViewModel(
            featureName = FEATURE_SET_NICKNAME,
            bootstrapper = { dependencies ->
                Out(Nickname.State.Content()) {
                    input {
                        // Pushes the initial `Content` state to the view so the screen renders
                        // before any action arrives.
                        dependencies.showState(state)
                    }
                }
            },
            businessLogicFactory = { dependencies ->
                NicknameBusinessLogic(
                    showState = dependencies.showState,
                    showEffect = dependencies.showEffect,
                    source = dependencies.source,
                    interactor = interactor,
                    analyticsLogger = analyticsLogger
                )
            }
        ) as T
    }
}

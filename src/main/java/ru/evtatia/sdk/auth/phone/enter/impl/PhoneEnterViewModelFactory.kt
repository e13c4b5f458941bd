/*
 * Builds the phone-entry screen's view model: a RuntimeViewModel starting in PreLoad, which
 * immediately shows that state, with PhoneEnterBusinessLogic wired to the runtime's showState,
 * showEffect and source.
 */
package ru.evtatia.sdk.auth.phone.enter.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.evtatia.sdk.auth.phone.enter.PhoneEnter
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.input

class PhoneEnterViewModelFactory(
    private val interactor: BasePhoneEnterInteractor,
    private val analyticsLogger: PhoneEnterAnalyticsLogger?
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is never checked, so every request gets a RuntimeViewModel cast to T.
        return RuntimeViewModel(
            FEATURE_PHONE_ENTER,
            {
                Out(PhoneEnter.State.PreLoad) {
                    input { showState(state) }
                }
            },
            {
                PhoneEnterBusinessLogic(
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
        private const val FEATURE_PHONE_ENTER = "PhoneEnter"
    }
}

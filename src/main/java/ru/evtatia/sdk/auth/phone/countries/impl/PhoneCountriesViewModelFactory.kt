/*
 * Supplies the phone-country picker's view model: create ignores modelClass and builds a
 * RuntimeViewModel named FEATURE_NAME, whose initial output holds Content(data) and whose business
 * logic gets showState, showEffect and source.
 */
package ru.evtatia.sdk.auth.phone.countries.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.evtatia.sdk.auth.model.CountryCallingCode
import ru.evtatia.sdk.auth.phone.countries.PhoneCountries
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.input

public class PhoneCountriesViewModelFactory(
    private val data: List<CountryCallingCode>
) : ViewModelProvider.Factory {

    companion object {
        /**
         * The bottom sheet passes this same string as the ViewModelProvider key, so the two must
         * match to reach one instance.
         */
        const val FEATURE_NAME = "PhoneCountries"
    }

    /**
     * The cast is unchecked because create always returns a RuntimeViewModel, whatever class the
     * caller asks for.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        RuntimeViewModel(
            FEATURE_NAME,
            {
                Out(PhoneCountries.State.Content(data)) {
                    input { showState(state) }
                }
            },
            { PhoneCountriesBusinessLogic(showState, showEffect, source) }
        ) as T
}

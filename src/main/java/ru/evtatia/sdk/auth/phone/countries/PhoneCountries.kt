package ru.evtatia.sdk.auth.phone.countries

import ru.evtatia.sdk.auth.model.CountryCallingCode

/** The list of countries a phone number may belong to; picking one closes the list. */
interface PhoneCountries {

    sealed class State {
        data class Content(val data: List<CountryCallingCode>) : State()
    }

    sealed class Action {
        data class PhoneCountrySelected(val country: CountryCallingCode) : Action()
    }

    sealed class Effect {
        data class CloseScreen(val selected: CountryCallingCode) : Effect()
    }
}

package ru.evtatia.sdk.auth.phone.enter

import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.Process
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.model.CountryCallingCode
import ru.evtatia.sdk.auth.model.Failure

/** The phone of the account: a country and the number, sent for confirmation. */
interface PhoneEnter {

    sealed class State {
        /** No country picked yet: the number is typed with its calling code. */
        object PreLoad : State()
        data class Content(val country: CountryCallingCode, val isProgress: Boolean = false) : State()
    }

    sealed class Action {
        object ShowCountries : Action()
        data class SelectCountry(val country: CountryCallingCode) : Action()
        object CloseDialog : Action()
        /** Send [phone] unless the process [processId] has expired at [time]. */
        data class CheckExpiration(
            val processType: ProcessType,
            val processId: String,
            val time: OffsetDateTime?,
            val phone: String,
        ) : Action()
        data class PhoneSet(val process: Process) : Action()
        data class PhoneFailed(val failure: Failure) : Action()
        object OpenIdentificationInfo : Action()
        object RestartProcess : Action()
    }

    sealed class Effect {
        data class ShowCountries(val selectedCountry: CountryCallingCode?) : Effect()
        data class ShowNextStep(val process: Process) : Effect()
        data class ShowError(val failure: Failure) : Effect()
        object ShowExpireDialog : Effect()
        object OpenIdentificationInfo : Effect()
        object RestartProcess : Effect()
    }
}

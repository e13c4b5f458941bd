package ru.evtatia.sdk.auth.account.phoneChange.method

import h9.b_2

import ru.evtatia.sdk.auth.model.ProcessError

/**
 * Error form, chosen by ConfirmPhoneForgotResponseDeserializer when the error check holds.
 */
data class PhoneChangeConfirmPhoneForgotErrorResponse(
    @b_2("error")
    val error: ProcessError
) : PhoneChangeConfirmPhoneForgotResponse()

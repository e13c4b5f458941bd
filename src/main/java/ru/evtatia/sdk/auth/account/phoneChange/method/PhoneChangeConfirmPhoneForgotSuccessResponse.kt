package ru.evtatia.sdk.auth.account.phoneChange.method

import h9.b_2

import ru.evtatia.sdk.auth.account.model.ChangePhoneProcess

/**
 * Success form. Its "process" field is resolved by ChangePhoneProcessDeserializer via "step".
 */
data class PhoneChangeConfirmPhoneForgotSuccessResponse(
    @b_2("process")
    val process: ChangePhoneProcess
) : PhoneChangeConfirmPhoneForgotResponse()

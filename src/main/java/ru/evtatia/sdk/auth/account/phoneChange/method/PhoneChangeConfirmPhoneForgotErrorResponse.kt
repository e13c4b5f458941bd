/*
 * Failure form of the forgot-confirmation reply, carrying the ProcessError read from its "error"
 * key.
 */
package ru.evtatia.sdk.auth.account.phoneChange.method

import com.google.gson.annotations.SerializedName

import ru.evtatia.sdk.auth.model.ProcessError

data class PhoneChangeConfirmPhoneForgotErrorResponse(
    @SerializedName("error")
    val error: ProcessError
) : PhoneChangeConfirmPhoneForgotResponse()

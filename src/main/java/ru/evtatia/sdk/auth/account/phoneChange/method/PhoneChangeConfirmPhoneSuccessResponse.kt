/*
 * Success form of the confirm-phone reply, holding the ChangePhoneProcess read from its "process"
 * key.
 */
package ru.evtatia.sdk.auth.account.phoneChange.method

import com.google.gson.annotations.SerializedName

import ru.evtatia.sdk.auth.account.model.ChangePhoneProcess

data class PhoneChangeConfirmPhoneSuccessResponse(
    @SerializedName("process")
    val process: ChangePhoneProcess
) : PhoneChangeConfirmPhoneResponse()

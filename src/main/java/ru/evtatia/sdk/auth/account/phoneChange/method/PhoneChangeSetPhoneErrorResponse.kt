package ru.evtatia.sdk.auth.account.phoneChange.method

import com.google.gson.annotations.SerializedName
import ru.evtatia.sdk.auth.model.ProcessError

/** Error form, read from the "error" field. */
data class PhoneChangeSetPhoneErrorResponse(
    @SerializedName("error") val error: ProcessError
) : PhoneChangeSetPhoneResponse()

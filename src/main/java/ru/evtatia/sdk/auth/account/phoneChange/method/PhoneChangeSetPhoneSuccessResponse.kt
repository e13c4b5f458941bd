package ru.evtatia.sdk.auth.account.phoneChange.method

import com.google.gson.annotations.SerializedName
import ru.evtatia.sdk.auth.account.model.ChangePhoneProcess

/** Success form: the process to continue with. */
data class PhoneChangeSetPhoneSuccessResponse(
    @SerializedName("process") val process: ChangePhoneProcess
) : PhoneChangeSetPhoneResponse()

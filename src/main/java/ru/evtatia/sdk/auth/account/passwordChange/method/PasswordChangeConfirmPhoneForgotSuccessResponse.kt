/*
 * Success variant of PasswordChangeConfirmPhoneForgotResponse; its ChangePasswordProcess comes
 * from the JSON "process" key, bound to the backing field.
 */
package ru.evtatia.sdk.auth.account.passwordChange.method

import com.google.gson.annotations.SerializedName
import ru.evtatia.sdk.auth.account.model.ChangePasswordProcess

data class PasswordChangeConfirmPhoneForgotSuccessResponse(
    @field:SerializedName("process")
    val process: ChangePasswordProcess,
) : PasswordChangeConfirmPhoneForgotResponse()

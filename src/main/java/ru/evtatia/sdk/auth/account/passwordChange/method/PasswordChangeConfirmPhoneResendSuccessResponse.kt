/*
 * Success variant of PasswordChangeConfirmPhoneResendResponse; its ChangePasswordProcess comes
 * from the JSON "process" key, bound to the backing field.
 */
package ru.evtatia.sdk.auth.account.passwordChange.method

import com.google.gson.annotations.SerializedName
import ru.evtatia.sdk.auth.account.model.ChangePasswordProcess

data class PasswordChangeConfirmPhoneResendSuccessResponse(
    @field:SerializedName("process")
    val process: ChangePasswordProcess,
) : PasswordChangeConfirmPhoneResendResponse()

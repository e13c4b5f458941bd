/*
 * Request body whose phone string is serialized under the JSON key "value", not "phone".
 */
package ru.evtatia.sdk.auth.passwordRecovery.method

import com.google.gson.annotations.SerializedName

internal data class PasswordRecoveryEnterPhoneRequest(@SerializedName("value") val phone: String)

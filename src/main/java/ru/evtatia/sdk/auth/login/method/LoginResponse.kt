package ru.evtatia.sdk.auth.login.method

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import ru.evtatia.sdk.auth.login.deserializer.LoginResponseDeserializer
import ru.evtatia.sdk.auth.login.model.LoginProcess

/** Answer of a login step; LoginResponseDeserializer reads it as [LoginSuccessResponse]. */
@JsonAdapter(LoginResponseDeserializer::class)
sealed class LoginResponse

/** The login process to continue with. */
data class LoginSuccessResponse(
    @SerializedName("process") val process: LoginProcess
) : LoginResponse()

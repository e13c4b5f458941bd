/*
 * A Gson deserializer for LoginResponse that ignores the requested type and always delegates to
 * the context with LoginSuccessResponse. As a result, every login response becomes that one
 * subtype, whatever fields its JSON holds.
 */
package ru.evtatia.sdk.auth.login.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import ru.evtatia.sdk.auth.login.method.LoginResponse
import ru.evtatia.sdk.auth.login.method.LoginSuccessResponse

class LoginResponseDeserializer : JsonDeserializer<LoginResponse> {
    override fun deserialize(
            json: JsonElement,
            typeOfT: Type,
            context: JsonDeserializationContext
    ): LoginResponse {
        return context.deserialize(json, LoginSuccessResponse::class.java)
    }
}

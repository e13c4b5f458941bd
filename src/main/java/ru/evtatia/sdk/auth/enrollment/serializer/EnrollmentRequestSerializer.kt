/*
 * Serializes any EnrollmentRequest with Gson by switching on its type tag and handing the object
 * back to the context as its concrete subclass, so the subclass's own fields are what get written.
 */
package ru.evtatia.sdk.auth.enrollment.serializer

import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import ru.evtatia.sdk.auth.enrollment.method.EnrollmentIdentifierRequest
import ru.evtatia.sdk.auth.enrollment.method.EnrollmentLoginOauthRequest
import ru.evtatia.sdk.auth.enrollment.method.EnrollmentRequest
import java.lang.reflect.Type

internal class EnrollmentRequestSerializer : JsonSerializer<EnrollmentRequest> {
    /**
     * The cast in each branch needs the type tag to match the runtime class, or it throws
     * ClassCastException; the when is exhaustive over the enum, so any new Type value needs a
     * branch here.
     */
    override fun serialize(src: EnrollmentRequest, typeOfSrc: Type, context: JsonSerializationContext): JsonElement =
        when (src.type) {
            EnrollmentRequest.Type.LOGIN_OAUTH ->
                context.serialize(src as EnrollmentLoginOauthRequest)

            EnrollmentRequest.Type.IDENTIFIER ->
                context.serialize(src as EnrollmentIdentifierRequest)
        }
}

/*
 * Turns error JSON from the auth server into typed errors by reading its "type" string and
 * choosing a class. For classes with fields, Gson fills them from the same object. Fieldless
 * errors are returned as shared objects.
 */
package ru.evtatia.sdk.auth.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.lang.reflect.Type
import ru.evtatia.sdk.auth.UpdateRequiredException
import ru.evtatia.sdk.auth.model.ErrorResponse
import ru.evtatia.sdk.auth.model.ErrorUserTemporaryBanned
import ru.evtatia.sdk.auth.model.ErrorAccountNotFound
import ru.evtatia.sdk.auth.model.ErrorContactTechnicalSupport
import ru.evtatia.sdk.auth.model.ErrorOauthAccountNotConnected
import ru.evtatia.sdk.auth.model.ErrorPasswordRequirementsViolated
import ru.evtatia.sdk.auth.model.ErrorTooFrequentlyResend
import ru.evtatia.sdk.auth.model.RegistrationProcessError
import ru.evtatia.sdk.auth.model.IllegalParametersErrorResponse
import ru.evtatia.sdk.auth.model.InvalidTokenErrorResponse
import ru.evtatia.sdk.auth.model.NotNeedMigration
import ru.evtatia.sdk.auth.model.ProcessError
import ru.evtatia.sdk.auth.model.RulesViolationErrorResponse
import ru.evtatia.sdk.auth.model.TechnicalErrorResponse

/** The error object: the "error" member when the body wraps it, else the body itself. */
private fun JsonElement.errorObject(): JsonObject =
    asJsonObject.let { body -> body.getAsJsonObject("error") ?: body }

/** Picks the error answer of the auth API by its "type"; an unknown type counts as technical. */
internal class ErrorResponseDeserializer : JsonDeserializer<ErrorResponse> {
    /**
     * The body must be a JSON object. Example: {"error":{"type":"RulesViolation"}} reads the inner
     * object as RulesViolationErrorResponse, while a bare object with no "type" becomes
     * TechnicalErrorResponse.
     */
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): ErrorResponse {
        val error = json.errorObject()
        // Matching is exact and case-sensitive, so "invalidToken" falls to the technical branch.
        return when (error.get("type")?.asString) {
            "InvalidToken" -> InvalidTokenErrorResponse
            "IllegalParameters" -> context.deserialize(error, IllegalParametersErrorResponse::class.java)
            "RulesViolation" -> context.deserialize(error, RulesViolationErrorResponse::class.java)
            else -> context.deserialize(error, TechnicalErrorResponse::class.java)
        }
    }
}

/** Picks the error of a process step by its "type"; a type this client does not know asks for an update. */
internal class ProcessErrorDeserializer : JsonDeserializer<ProcessError> {
    /**
     * Unlike ErrorResponseDeserializer, this reads the object as given, with no "error"
     * unwrapping. A missing or unknown type has no fallback and throws UpdateRequiredException, so
     * the parse ends with that exception instead of a ProcessError.
     */
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): ProcessError {
        val error = json.asJsonObject
        // For the object answers such as NotNeedMigration, the fields beside "type" are ignored.
        // ProcessExpired is returned for any process, although it is a member of
        // RegistrationProcessError.
        return when (error.get("type")?.asString) {
            "UserTemporaryBanned" -> context.deserialize(error, ErrorUserTemporaryBanned::class.java)
            "NotNeedMigration" -> NotNeedMigration
            "TooFrequentlyResend" -> context.deserialize(error, ErrorTooFrequentlyResend::class.java)
            "AccountNotFound" -> ErrorAccountNotFound
            "ContactTechnicalSupport" -> ErrorContactTechnicalSupport
            "PasswordRequirementsViolated" -> context.deserialize(error, ErrorPasswordRequirementsViolated::class.java)
            "OauthAccountNotConnected" -> context.deserialize(error, ErrorOauthAccountNotConnected::class.java)
            "ProcessExpired" -> RegistrationProcessError.ProcessExpired
            else -> throw UpdateRequiredException()
        }
    }
}

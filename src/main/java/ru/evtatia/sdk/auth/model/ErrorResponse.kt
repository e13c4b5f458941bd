package ru.evtatia.sdk.auth.model

/** The body of an error answer of the auth API; ErrorResponseDeserializer picks the subtype. */
internal sealed class ErrorResponse

/** The token is missing, expired or revoked. */
internal object InvalidTokenErrorResponse : ErrorResponse()

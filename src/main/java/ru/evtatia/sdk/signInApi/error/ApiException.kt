package ru.evtatia.sdk.signInApi.error

/**
 * An error answer of the sign-in API; HttpClientFactory picks the subtype by the HTTP status.
 */
sealed class ApiException : Exception()

/** 401: the token is missing, expired or revoked. */
class InvalidTokenException : ApiException()

/** 403: the token may not do this. */
class PermissionErrorException : ApiException()

/** 429: the process is still being handled; ask again after [retryAfter] seconds. */
class ProcessingRequestException(val retryAfter: Long) : ApiException()

/*
 * Builds the sign-in API client. One Json instance serves both the JSON feature and the error
 * decoder. Every request is rewritten against the configured host, and a response validator turns
 * each non-2xx status into an ApiException subtype through toApiException.
 */
package ru.evtatia.sdk.signInApi

import io.ktor.client.HttpClient
import io.ktor.client.features.HttpResponseValidator
import io.ktor.client.features.defaultRequest
import io.ktor.client.features.json.JsonFeature
import io.ktor.client.features.json.serializer.KotlinxSerializer
import io.ktor.client.request.header
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.readText
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.http.Url
import io.ktor.http.isSuccess
import kotlinx.serialization.json.Json
import ru.evtatia.sdk.signInApi.error.ApiException
import ru.evtatia.sdk.signInApi.error.ErrorResponse
import ru.evtatia.sdk.signInApi.error.InvalidTokenException
import ru.evtatia.sdk.signInApi.error.PermissionErrorException
import ru.evtatia.sdk.signInApi.error.ProcessingRequestError
import ru.evtatia.sdk.signInApi.error.ProcessingRequestException
import ru.evtatia.sdk.signInApi.error.RuleViolationError
import ru.evtatia.sdk.signInApi.error.RuleViolationException
import ru.evtatia.sdk.signInApi.error.TechnicalErrorException

/**
 * Builds the HTTP client of the sign-in API: relative paths go to [SignInSdkConfig.host] with the
 * bearer token and the optional agent and language headers; JSON bodies are read with
 * kotlinx.serialization; an answer that is not 2xx is thrown as an [ApiException].
 */
internal object HttpClientFactory {

    /**
     * Unknown keys are skipped, so extra fields in a response body or error payload do not break
     * decoding.
     */
    private val json = Json { ignoreUnknownKeys = true }

    fun createHttpClient(config: SignInSdkConfig): HttpClient = HttpClient(OkHttpCallEngine()) {
        // Turns off ktor's built-in status check, so the validator below is the only place that
        // throws for error statuses.
        expectSuccess = false
        install(JsonFeature) {
            serializer = KotlinxSerializer(json)
        }
        defaultRequest {
            val base = Url(config.host)
            url.protocol = base.protocol
            url.host = base.host
            url.port = base.port
            // Protocol, host and port always come from config.host, and its path is joined to the
            // request path by exactly one slash. A host path of /v1/ and a request path of
            // /sessions give /v1/sessions. An empty host path gives /sessions.
            url.encodedPath = base.encodedPath.trimEnd('/') + "/" + url.encodedPath.trimStart('/')
            header(HttpHeaders.Authorization, "Bearer ${config.token}")
            config.userAgent?.let { header(HttpHeaders.UserAgent, it) }
            config.applicationUserAgent?.let { header("X-Application-User-Agent", it) }
            config.acceptLanguage?.let { header(HttpHeaders.AcceptLanguage, it) }
        }
        HttpResponseValidator {
            // Each response's URL and status are logged once Platform.initLogger has set a logger.
            // After that, any non-2xx status ends the call with the mapped exception.
            validateResponse { response ->
                Platform.logger?.invoke("${response.call.request.url} -> ${response.status}")
                if (!response.status.isSuccess()) {
                    throw response.toApiException()
                }
            }
        }
    }

    /**
     * Reads the whole body as text, then maps the status. 401 and 403 drop the body. 429 and 400
     * decode it as an ErrorResponse to take retryAfter or rule. Any other status keeps the raw
     * text. A 429 or 400 body of another shape makes decoding throw a serialization error instead
     * of an ApiException.
     */
    private suspend fun HttpResponse.toApiException(): ApiException {
        val body = readText()
        return when (status) {
            HttpStatusCode.Unauthorized -> InvalidTokenException()
            HttpStatusCode.Forbidden -> PermissionErrorException()
            HttpStatusCode.TooManyRequests -> ProcessingRequestException(
                json.decodeFromString(ErrorResponse.serializer(ProcessingRequestError.serializer()), body).error.retryAfter
            )
            HttpStatusCode.BadRequest -> RuleViolationException(
                json.decodeFromString(ErrorResponse.serializer(RuleViolationError.serializer()), body).error.rule
            )
            else -> TechnicalErrorException(body)
        }
    }
}

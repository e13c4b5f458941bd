/*
 * Bridges ktor requests to OkHttp. execute flattens the request body to bytes and copies the
 * headers onto an OkHttp request. It then runs the blocking call on the engine's dispatcher and
 * wraps the fully read answer in ktor's response data under the call's own context.
 */
package ru.evtatia.sdk.signInApi

import io.ktor.client.engine.HttpClientEngineBase
import io.ktor.client.engine.HttpClientEngineConfig
import io.ktor.client.engine.callContext
import io.ktor.client.engine.mergeHeaders
import io.ktor.client.request.HttpRequestData
import io.ktor.client.request.HttpResponseData
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpProtocolVersion
import io.ktor.http.HttpStatusCode
import io.ktor.http.content.OutgoingContent
import io.ktor.util.InternalAPI
import io.ktor.util.date.GMTDate
import io.ktor.utils.io.ByteReadChannel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The HTTP engine of the sign-in client: each call runs on OkHttp on [Dispatchers.IO]. Ktor 1.6's
 * own engines build their dispatcher on a coroutines class that newer kotlinx-coroutines no longer
 * has, so they fail at the first call. Bodies are sent and read whole (the API's JSON is small).
 */
internal class OkHttpCallEngine(
    private val okHttpClient: OkHttpClient = OkHttpClient(),
) : HttpClientEngineBase("signin-okhttp") {

    override val dispatcher: CoroutineDispatcher = Dispatchers.IO

    override val config = HttpClientEngineConfig()

    @OptIn(InternalAPI::class)
    override suspend fun execute(data: HttpRequestData): HttpResponseData {
        // Taken before switching threads, so the response is bound to the ktor call's job.
        // requestTime is likewise stamped before sending.
        val callContext = callContext()
        val requestTime = GMTDate()
        val content = data.body
        // Only byte-array and empty bodies are accepted. Any other body fails the call with
        // UnsupportedOperationException naming its class.
        val bytes = when (content) {
            is OutgoingContent.ByteArrayContent -> content.bytes()
            is OutgoingContent.NoContent -> ByteArray(0)
            else -> throw UnsupportedOperationException("body ${content::class.java.simpleName}")
        }
        val request = Request.Builder().url(data.url.toString()).apply {
            // OkHttp sets Content-Length from the body it is given, so copying ktor's value as
            // well would send the header twice.
            mergeHeaders(data.headers, content) { name, value ->
                if (name != HttpHeaders.ContentLength) addHeader(name, value)
            }
            val method = data.method.value
            // OkHttp rejects a body on GET and HEAD, so those get null. Every other method gets
            // the bytes, which makes an empty body for NoContent.
            method(method, if (method == "GET" || method == "HEAD") null else bytes.toRequestBody())
        }.build()
        return withContext(dispatcher) {
            // execute() blocks, hence the switch to the IO dispatcher. The body is read into
            // memory before use closes the response, so the returned channel still has its data
            // afterwards.
            okHttpClient.newCall(request).execute().use { response ->
                HttpResponseData(
                    statusCode = HttpStatusCode.fromValue(response.code),
                    requestTime = requestTime,
                    headers = Headers.build { response.headers.forEach { (name, value) -> append(name, value) } },
                    version = HttpProtocolVersion.HTTP_1_1,
                    body = ByteReadChannel(response.body?.bytes() ?: ByteArray(0)),
                    callContext = callContext,
                )
            }
        }
    }
}

package ru.evtatia.sdk.auth.webAuthorization

import android.content.Context
import ru.evtatia.sdk.auth.baseHost
import ru.evtatia.sdk.auth.createApiClient

object WebAuthorizationRepositoryProvider {
    fun create(
        context: Context,
        baseUrl: String? = null,
        isDebugMode: Boolean,
        applicationUserAgent: String? = null
    ): WebAuthorizationRepository {
        // A null baseUrl means the auth host; a null applicationUserAgent is handed on as given.
        val client = createApiClient(context, baseUrl ?: "https://$baseHost/", isDebugMode, applicationUserAgent)
        return WebAuthorizationRepositoryImpl(client.webAuthorizationApi)
    }
}

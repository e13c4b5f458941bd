/*
 * Holds an access token with an optional secret and builds it lazily from raw values or a token
 * provider.
 */
package com.vk.api.sdk

import com.vk.api.sdk.auth.VKAccessToken

data class VKApiCredentials(val accessToken: String, val secret: String?) {
    companion object {
        fun lazyFrom(accessToken: String, secret: String?): Lazy<VKApiCredentials> = lazy(LazyThreadSafetyMode.NONE) {
            VKApiCredentials(accessToken, secret)
        }

        fun lazyFrom(tokenProvider: () -> VKAccessToken?): Lazy<VKApiCredentials?> = lazy {
            // Yields null when the provider or its accessToken is null.
            tokenProvider()?.run { VKApiCredentials(accessToken ?: return@run null, secret) }
        }
    }
}

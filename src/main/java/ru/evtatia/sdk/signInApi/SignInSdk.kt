/*
 * Builds a SignInApi from a config, and starts the logger first only when isDebug is set.
 */
package ru.evtatia.sdk.signInApi

public object SignInSdk {

    public fun createSignInApi(
        config: SignInSdkConfig
    ): SignInApi {
        if (config.isDebug) {
            Platform.initLogger()
        }
        val httpClient = HttpClientFactory.createHttpClient(config)
        return SignInApiImpl(httpClient)
    }
}

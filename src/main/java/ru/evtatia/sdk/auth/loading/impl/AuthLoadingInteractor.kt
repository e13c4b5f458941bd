package ru.evtatia.sdk.auth.loading.impl

import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.Process
import ru.evtatia.sdk.auth.Result

/** Starts the process of [Config.processType] on the auth server. */
internal interface AuthLoadingInteractor {
    suspend fun startProcess(config: Config, forceLoad: Boolean): Result<Process>
}

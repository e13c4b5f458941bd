package ru.evtatia.sdk.two_fa.entryPoint.impl

import ru.evtatia.sdk.two_fa.entryPoint.EntryPoint

/**
 * Asks the second-factor service which session the process offers; answers
 * [EntryPoint.Action.ContentLoaded] or [EntryPoint.Action.LoadFailed].
 */
interface EntryPointInteractor {
    suspend fun getContent(processId: String): EntryPoint.Action
}

package ru.evtatia.sdk.auth.qrAuth.info.impl

import ru.evtatia.sdk.auth.Result

/** The QR sign-in process [processId] on the auth server. */
internal interface QrAuthInfoInteractor {
    /** What the person is asked to let in (app and device), as text. */
    suspend fun getInfo(processId: String): Result<String>

    suspend fun accept(processId: String): Result<Unit>
}

package ru.evtatia.sdk.auth.nickname.impl

import ru.evtatia.sdk.auth.Result

/** Sets the display name of the account whose token is [accessToken]. */
internal interface NicknameInteractor {
    suspend fun setNickname(accessToken: String, nickname: String): Result<Unit>
}

/** Reports that a name was set. */
internal fun interface NicknameAnalyticsLogger {
    fun onNicknameSet()
}

package ru.evtatia.sdk.auth.auxToken.impl

import ru.evtatia.sdk.auth.Result
import ru.evtatia.sdk.auth.auxAuthorization.model.AuxToken
import ru.evtatia.sdk.auth.auxAuthorization.model.AuxTokenScope

/** Issues a token of the account of [accessToken] for the client [clientId] with [scopes]. */
internal interface AuxTokenIssueInteractor {
    suspend fun issueAuxToken(accessToken: String, scopes: List<AuxTokenScope>, clientId: String): Result<AuxToken>
}

package ru.evtatia.sdk.auth.router.auth

import ru.evtatia.sdk.auth.Process
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.router.ProcessMapper
import ru.evtatia.sdk.auth.router.Router
import ru.evtatia.sdk.auth.toProcessType

/** The router of the auth entry. */
class AuthRouterImpl : Router

/** Maps the process models of the auth server to their kinds. */
class AuthProcessMapperImpl : ProcessMapper {
    override fun map(process: Process): ProcessType = process.toProcessType()
}

package ru.evtatia.sdk.auth.router

import ru.evtatia.sdk.auth.Process
import ru.evtatia.sdk.auth.api.ProcessType

/** Leads through the screens of an auth entry; the fragments that host them are not in this tree. */
interface Router

/** Tells which kind of process a process answer is, so the router can pick its screens. */
interface ProcessMapper {
    fun map(process: Process): ProcessType
}

package ru.evtatia.sdk.auth.api

/** The kind of a process of the auth server, as screens and analytics name it. */
enum class ProcessType {
    ENROLLMENT,
    REGISTRATION,
    MIGRATION,
    LOGIN,
    LOGIN_SBER,
    EMAIL,
    CHANGE_EMAIL,
    CHANGE_PHONE,
    CHANGE_PASSWORD,
    PASSWORD_RECOVERY,
}

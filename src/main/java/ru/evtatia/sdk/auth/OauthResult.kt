package ru.evtatia.sdk.auth

/** What a sign-in through a social account ended in. */
interface OauthResult {

    /** Whether the social account was bound to an account that existed or to a new one. */
    enum class OauthLinkStatus { ACCOUNT_LINKED, ACCOUNT_CREATED }
}

package ru.evtatia.sdk.auth

/** The server answered with a step or value this client does not know: the app must be updated. */
class UpdateRequiredException : Exception()

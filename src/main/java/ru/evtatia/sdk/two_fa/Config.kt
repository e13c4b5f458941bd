package ru.evtatia.sdk.two_fa

/**
 * What a second-factor flow is started with: the id of the process the server opened for it.
 */
data class Config(val processId: String)
